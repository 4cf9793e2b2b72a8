// Stands in for the authentication server's SDK.
package org.sourceid.saml20.adapter.conf;

public class Configuration {
}
