// Stands in for the authentication server's SDK.
package com.teltatec.sdk;

public class AuthenticationSelectorContext {
    public enum ResultType { CONTEXT }

    private String result;

    /**
     * Unlike the SDK context, which keeps the result type, this stub discards it.
     */
    public void setResultType(ResultType resultType) {
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
