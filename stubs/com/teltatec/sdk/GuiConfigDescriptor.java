// Stands in for the authentication server's SDK.
package com.teltatec.sdk;

public class GuiConfigDescriptor {
}
