package result;

/**
 * The server's answer to a car authorization: where to download the licence file.
 */
public class AuthorizeResult {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
