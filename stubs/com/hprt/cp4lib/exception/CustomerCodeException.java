// Stand-in for the HPRT CP4 printer SDK's CustomerCodeException (com.hprt.cp4lib, a vendor SDK not
// served by any registry): thrown when the SDK's customer code check refuses a connection.
package com.hprt.cp4lib.exception;

public class CustomerCodeException extends Exception {
    public CustomerCodeException(String message) {
        super(message);
    }
}
