// Stand-in for the Mobile Ads SDK's load error.
package core;

public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadFailure{code=" + code + ", message=" + message + "}";
    }
}
