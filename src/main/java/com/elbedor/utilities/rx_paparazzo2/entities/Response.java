package com.elbedor.utilities.rx_paparazzo2.entities;

/**
 * Outcome of a pick asked for by the screen T: the result code (Activity.RESULT_OK,
 * RESULT_CANCELED or one of RxPaparazzo's RESULT_DENIED_* codes) and the data, null unless
 * RESULT_OK.
 */
public class Response<T, D> {

    private final int resultCode;
    private final D data;

    public Response(int resultCode, D data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public D data() {
        return data;
    }
}
