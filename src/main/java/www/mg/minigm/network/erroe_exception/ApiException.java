package www.mg.minigm.network.erroe_exception;

/**
 * A backend answer that can't be used, with the answer's code and its msg as the message.
 * Unchecked, so ApiErrorHelper reaches it past its IOException branch and shows the msg.
 */
public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        // code can be null when the failing answer had no readable code.
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
