/*
 * One shared instance that returns fixed link strings. Most are the shared base followed by a page
 * path, while the social links are complete strings of their own.
 */
package utils;

/**
 * The app's external links (legal, support, social, account deletion). The addresses are
 * placeholders of this build.
 */
public final class LinkProvider {

    /**
     * The base ends with a slash, so each path is appended without one.
     */
    private static final String BASE = "https://nurseguide.example.org/";
    private static final LinkProvider INSTANCE = new LinkProvider();

    private LinkProvider() {
    }

    public static LinkProvider getInstance() {
        return INSTANCE;
    }

    public String getPrivacyPolicyUrl() {
        return BASE + "privacy";
    }

    public String getTermsUrl() {
        return BASE + "terms";
    }

    public String getImpressumUrl() {
        return BASE + "impressum";
    }

    public String getSupportUrl() {
        return BASE + "support";
    }

    public String getAboutElsevierUrl() {
        return BASE + "about";
    }

    /**
     * The social links do not use BASE, so changing the base leaves them as they are.
     */
    public String getFacebookUrl() {
        return "https://facebook.example.org/nurseguide";
    }

    public String getInstagramUrl() {
        return "https://instagram.example.org/nurseguide";
    }

    public String getTwitterUrl() {
        return "https://twitter.example.org/nurseguide";
    }

    /** Where an account is deleted. */
    public String getLink() {
        return BASE + "account/delete";
    }
}
