// Stand-in for UTakePhoto's TakeException (com.sl.utakephoto.exception, UTakePhoto library, not served by any
// registry): why taking or processing a picture failed.
package com.sl.utakephoto.exception;

public class TakeException extends Exception {
    public TakeException(String message) {
        super(message);
    }
}
