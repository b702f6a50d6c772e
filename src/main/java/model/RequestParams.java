package model;

/**
 * A request of the app's API, named by its code.
 */
public final class RequestParams {
    /**
     * No equals is defined, so two requests with one code compare unequal.
     */
    public final int code;

    public RequestParams(int code) {
        this.code = code;
    }
}
