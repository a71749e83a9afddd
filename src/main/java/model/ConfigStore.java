package model;

import com.garvirio.core.entities.Address;

import java.util.Date;
import java.util.List;

/**
 * A simple profile entity with api properties.
 */
public class ConfigStore {
    private Address address;
    private Date createdAt;
    /**
     * Only the no-argument constructor leaves this empty; the other constructor and setEmail can
     * store null.
     */
    private String email = "";
    /**
     * Null-valued Boolean fields read as false through getConnected, isDataCaptureAnswered and
     * isTermsConditionsAccepted, but getEmailVerified returns null as stored.
     */
    private Boolean emailVerified;
    private String familyName;
    private String givenName;
    private String id;
    private String name;
    private Boolean isConnected;
    private Boolean isDataCaptureAnswered;
    /**
     * A primitive, so it is false until setMarketingOptIn is called and can never be null.
     */
    private boolean marketingOptIn;
    private String nickname;
    /**
     * The list setters store and the getters return the caller's list itself, so changes to it
     * show up in this object.
     */
    private List<String> organisationNames;
    private String pictureUrl;
    private String subjectAreas;
    private Boolean isTermsConditionsAccepted;
    private String userName;
    private List<String> userRoles;

    private List<String> yearOfStudy;

    /**
     * Every field stays null except email, which is empty, and marketingOptIn, which is false.
     */
    public ConfigStore() {
    }

    /**
     * Sets only these seven fields; the name, picture, role and study fields stay null until set.
     */
    public ConfigStore(final String id, final String email, final Boolean emailVerified, final Boolean isConnected,
                                final Boolean isTermsConditionsAccepted, final String givenName, final Date createdAt) {
        this.id = id;
        this.email = email;
        this.emailVerified = emailVerified;
        this.isConnected = isConnected;
        this.isTermsConditionsAccepted = isTermsConditionsAccepted;
        this.givenName = givenName;
        // Stores a copy, so later changes to the caller's Date do not alter this record; null
        // stays null.
        this.createdAt = createdAt !=null ? new Date(createdAt.getTime()) : null;
    }

    /**
     * the address of the user.
     *
     * @return the address.
     */
    public Address getAddress() {
        return address;
    }

    /**
     * is the record was connected or default.
     *
     * @return TRUE if yes FALSE for no/default.
     */
    public Boolean getConnected() {
        // An unset value counts as false.
        return isConnected == null ? false : isConnected;
    }

    /**
     * return the creation date.
     *
     * @return a new Date instance of the date created.
     */
    public Date getCreatedAt() {
        // Returns a copy so callers cannot mutate the stored date. When no date is set, each call
        // returns the current time, so callers cannot tell an unset date from a real one.
        return createdAt != null ? new Date(createdAt.getTime()) : new Date();
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    /**
     * get the family name / surname for the user.
     *
     * @return the family name.
     */
    public String getFamilyName() {
        return familyName;
    }

    /**
     * get the given name / first name for the user.
     * @return the given name.
     */
    public String getGivenName() {
        return givenName;
    }

    /**
     * return the id uniquely identifying the user.
     *
     * @return the id for the user.
     */
    public String getId() {
        return id;
    }

    /**
     * the state of the marketing options.
     *
     * @return TRUE if user wants marketing messages.
     */
    public boolean getMarketingOptIn() {
        return marketingOptIn;
    }

    /**
     * return the 'long' name for the user.
     *
     * @return the long name for the user.
     */
    public String getName() {
        return name;
    }

    /**
     * name used to identify the user.
     *
     * @return the nick name for the user.
     */
    public String getNickname() {
        return nickname;
    }


    /**
     * the organisationNames for the user.
     *
     * @return the organisationNames for the user.
     */
    public List<String> getOrganisationNames() {
        return organisationNames;
    }

    /**
     * get a URL pointing to our picture for the user.
     *
     * @return the picture URL for the user.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * return the class of subject they are studying.
     *
     * @return name of the class of subjects
     */
    public String getSubjectAreas() {
        return subjectAreas;
    }

    /**
     * return the username for the user.
     *
     */
    public String getUserName() {
        return userName;
    }

    /**
     * return the list of user roles.
     *
     */
    public List<String> getUserRoles() {
        return userRoles;
    }

    /**
     * return the year of study for the user.
     *
     * @return list of years of study.
     */
    public List<String> getYearOfStudy() {
        return yearOfStudy;
    }

    /**
     * return the flag telling us if profile data has been captured.
     *
     * @return TRUE if captured FALSE otherwise.
     */
    public Boolean isDataCaptureAnswered() {
        // An unset value counts as false.
        return isDataCaptureAnswered == null ? false : isDataCaptureAnswered;
    }

    /**
     * return the state of acceptance of the terms and conditions.
     *
     * @return TRUE if accepted FALSE if not.
     */
    public Boolean isTermsConditionsAccepted() {
        // An unset value counts as false.
        return isTermsConditionsAccepted == null ? false : isTermsConditionsAccepted;
    }

    /**
     * update with local storage.
     *
     * @param userName           the username
     * @param isDataCaptureAnswered flag that indicates data capture
     * @param name               long name for the user
     * @param nickName           nick name
     * @param pictureUrl         a URL to the picture used to represent the user
     * @param familyName         the family name
     * @param yearOfStudy        list of years of study
     */
    public void populateUserInformation(final String userName,
                                        final Boolean isDataCaptureAnswered,
                                        final String name,
                                        final String nickName,
                                        final String pictureUrl,
                                        final String familyName,
                                        final List<String> yearOfStudy) {
        // Overwrites all seven fields, nulls included; email, id, roles, address and the remaining
        // fields are left as they were.
        this.userName = userName;
        this.isDataCaptureAnswered = isDataCaptureAnswered;
        this.name = name;
        this.nickname = nickName;
        this.pictureUrl = pictureUrl;
        this.familyName = familyName;
        this.yearOfStudy = yearOfStudy;
    }

    /**
     * the address of the user.
     *
     * @param address address of the profile.
     */
    public void setAddress(final Address address) {
        this.address = address;
    }

    /**
     * state flag for connected.
     *
     * @param isConnected value of link.
     */
    public void setConnected(final Boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * set the date it was started.
     *
     * @param createdAt a new date instance.
     */
    public void setCreatedAt(final Date createdAt) {
        // Copies the date for the same reason as the constructor; a null argument clears the
        // stored date.
        if (createdAt != null) {
            this.createdAt = new Date(createdAt.getTime());
        } else {
            this.createdAt = null;
        }
    }

    /**
     * is the some of the data captured.
     *
     * @param isDataCaptureAnswered TRUE if every thing has been provided..
     */
    public void setDataCaptureAnswered(final Boolean isDataCaptureAnswered) {
        this.isDataCaptureAnswered = isDataCaptureAnswered;
    }

    /**
     * the user's email.
     *
     * @param email email for the user.
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * is the email validated.
     *
     * @param emailVerified the status of the validation of mail address
     */
    public void setEmailVerified(final Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    /**
     * the family name for the user.
     *
     * @param familyName the user's family name.
     */
    public void setFamilyName(final String familyName) {
        this.familyName = familyName;
    }

    /**
     * the given name for the user.
     *
     * @param givenName the user's given name.
     */
    public void setGivenName(final String givenName) {
        this.givenName = givenName;
    }

    /**
     * the id used to identify the user.
     *
     * @param id the user's id.
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * have they agreed to marketing mails.
     *
     * @param marketingOptIn set by the user.
     */
    public void setMarketingOptIn(final boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    /**
     * the long name for the user.
     *
     * @param name users name
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * the nick name for the user.
     *
     * @param nickname user nick name
     */
    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    /**
     * the organisationNames for the user for the user.
     *
     * @param organisationNames user organisation
     */
    public void setOrganisationNames(final List<String> organisationNames) {
        this.organisationNames = organisationNames;
    }

    /**
     * the user's picture.
     *
     * @param profilePic users picture.
     */
    public void setPictureUrl(final String profilePic) {
        this.pictureUrl = profilePic;
    }

    /**
     * the subject areas.
     *
     * @param subjectAreas set of places that they are working.
     */
    public void setSubjectAreas(final String subjectAreas) {
        this.subjectAreas = subjectAreas;
    }

    /**
     * have the user agreed with the terms and conditions.
     *
     * @param isTermsConditionsAccepted TRUE if they have FALSE if not.
     */
    public void setTermsConditionsAccepted(final Boolean isTermsConditionsAccepted) {
        this.isTermsConditionsAccepted = isTermsConditionsAccepted;
    }

    /**
     * the username for the user.
     *
     * @param userName the user's user name.
     */
    public void setUserName(final String userName) {
        this.userName = userName;
    }

    /**
     * the role for the user.
     *
     * @param userRoles the user's role(s).
     */
    public void setUserRoles(final List<String> userRoles) {
        this.userRoles = userRoles;
    }

    /**
     * set the year of study for the user.
     *
     * @param yearOfStudy list of years of study.
     */
    public void setYearOfStudy(final List<String> yearOfStudy) {
        this.yearOfStudy = yearOfStudy;
    }
}
