/*
 * Holds the purchase screen's state and the fixed catalogue of lesson orders. Static lookups map
 * an order tag such as K2_ORDER to its title, price and quarter label; each throws
 * IllegalArgumentException for an unknown tag. The instance keeps the selected tag, phone number
 * and flags in its SavedStateHandle and creates three MutableLiveData streams on demand. Many
 * methods are aliases that return the same stream or value, so a value posted through one name
 * reaches observers of another.
 */
package app.payment;


public final class PurchaseViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Order tags grouped by category letter and ordered by the digit. Every tag in these arrays
     * has a case in each of the four tag lookups below.
     */
    public static final String[] ordersB = {"B1_ORDER", "B2_ORDER", "B3_ORDER", "B4_ORDER"};
    public static final String[] ordersC = {"C1_ORDER", "C2_ORDER", "C3_ORDER", "C4_ORDER"};
    public static final String[] ordersI = {"I1_ORDER", "I2_ORDER", "I3_ORDER", "I4_ORDER"};
    public static final String[] ordersK = {"K1_ORDER", "K2_ORDER", "K3_ORDER", "K4_ORDER"};
    public static final String[] ordersP = {"P1_ORDER", "P2_ORDER", "P3_ORDER", "P4_ORDER"};
    /**
     * The S array also carries the four T tags, so it has 8 entries while each other array has 4.
     */
    public static final String[] ordersS = {"S1_ORDER", "S2_ORDER", "S3_ORDER", "S4_ORDER", "T1_ORDER", "T2_ORDER", "T3_ORDER", "T4_ORDER"};
    public static final String[] ordersW = {"W1_ORDER", "W2_ORDER", "W3_ORDER", "W4_ORDER"};
    /**
     * These stay null until their getters create them, so always read the streams through the
     * getters.
     */
    public androidx.lifecycle.MutableLiveData lessonLive;
    public androidx.lifecycle.MutableLiveData tagLive;
    public androidx.lifecycle.MutableLiveData statusLive;
    /**
     * Holds the values under the keys currentOrderTag, mobilePhone, loadingStatus,
     * purchaseSessionIsALive and orderRequested.
     */
    public final androidx.lifecycle.SavedStateHandle savedState;

    public PurchaseViewModel(androidx.lifecycle.SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    /** The order's lesson title, as getLessonTitle gives it. */
    public static String getOrderTitle(String tag) {
        return getLessonTitle(tag);
    }

    /** The order's quarter count ("Robo Moja" ... "Robo Nne"), as getRoboName gives it. */
    public static String getOrderDescription(String tag) {
        return getRoboName(tag);
    }

    public static String getLessonTitle(String tag) {
        // A null tag throws NullPointerException here, before the switch.
        tag.getClass();
        switch (tag) {
            // The W tags are split over three case groups, but every one of them returns the same
            // title.
            case "W3_ORDER":
                return "Lesoni — Vijana Wadogo";
            case "I2_ORDER":
            case "I3_ORDER":
            case "I4_ORDER":
            case "I1_ORDER":
                return "Lesoni — Bobea Andikoni";
            case "B1_ORDER":
            case "B2_ORDER":
            case "B3_ORDER":
            case "B4_ORDER":
                return "Lesoni — Awali";
            case "W1_ORDER":
            case "W2_ORDER":
                return "Lesoni — Vijana Wadogo";
            case "S2_ORDER":
            case "S3_ORDER":
            case "S4_ORDER":
            case "S1_ORDER":
                return "Lesoni ya kawaida";
            case "C1_ORDER":
            case "C2_ORDER":
            case "C3_ORDER":
            case "C4_ORDER":
                return "Lesoni — Uhusiano na Yesu";
            case "P3_ORDER":
            case "P4_ORDER":
            case "P1_ORDER":
            case "P2_ORDER":
                return "Lesoni — Msingi";
            case "K3_ORDER":
            case "K4_ORDER":
            case "K1_ORDER":
            case "K2_ORDER":
                return "Lesoni — Chekechea";
            case "W4_ORDER":
                return "Lesoni — Vijana Wadogo";
            case "T1_ORDER":
            case "T2_ORDER":
            case "T3_ORDER":
            case "T4_ORDER":
                return "Lesoni ya walimu";
            default:
                // The message includes the tag, e.g. "The provided tag == X9_ORDER, is invalid".
                throw new IllegalArgumentException("The provided tag == " + tag + ", is invalid");
        }
    }

    public static int getLessonPrice(String tag) {
        switch (tag) {
            case "I2_ORDER":
                return 5000;
            case "K3_ORDER":
                return 5000;
            case "P3_ORDER":
                return 5000;
            case "S3_ORDER":
                return 5000;
            case "B3_ORDER":
                return 5000;
            case "C3_ORDER":
                return 5000;
            case "W3_ORDER":
                return 5000;
            case "C4_ORDER":
                return 7500;
            case "W4_ORDER":
                return 7500;
            case "K4_ORDER":
                return 7500;
            case "P4_ORDER":
                return 7500;
            case "S4_ORDER":
                return 7500;
            case "B4_ORDER":
                return 7500;
            case "I3_ORDER":
                return 7000;
            case "S1_ORDER":
                return 2000;
            case "C1_ORDER":
                return 2000;
            case "W1_ORDER":
                return 2000;
            case "K1_ORDER":
                return 2000;
            case "P1_ORDER":
                return 2000;
            case "B1_ORDER":
                return 2000;
            case "I1_ORDER":
                return 3000;
            case "I4_ORDER":
                return 9000;
            case "T1_ORDER":
                return 4000;
            case "T2_ORDER":
                return 6000;
            case "S2_ORDER":
                return 3500;
            case "T3_ORDER":
                return 8000;
            case "T4_ORDER":
                return 10000;
            case "C2_ORDER":
                return 3500;
            case "W2_ORDER":
                return 3500;
            case "K2_ORDER":
                return 3500;
            case "P2_ORDER":
                return 3500;
            case "B2_ORDER":
                return 3500;
            default:
                throw new IllegalArgumentException("The provided tag == " + tag + ", is invalid");
        }
    }

    /**
     * The label depends only on the tag's digit, not its letter; for example, K3_ORDER and
     * T3_ORDER both give "Robo Tatu".
     */
    public static String getRoboName(String tag) {
        tag.getClass();
        switch (tag) {
            case "W3_ORDER":
                return "Robo Tatu";
            case "I2_ORDER":
                return "Robo Mbili";
            case "S4_ORDER":
                return "Robo Nne";
            case "B1_ORDER":
                return "Robo Moja";
            case "T1_ORDER":
                return "Robo Moja";
            case "C4_ORDER":
                return "Robo Nne";
            case "C1_ORDER":
                return "Robo Moja";
            case "W4_ORDER":
                return "Robo Nne";
            case "W1_ORDER":
                return "Robo Moja";
            case "K3_ORDER":
                return "Robo Tatu";
            case "K4_ORDER":
                return "Robo Nne";
            case "S2_ORDER":
                return "Robo Mbili";
            case "K1_ORDER":
                return "Robo Moja";
            case "B4_ORDER":
                return "Robo Nne";
            case "S3_ORDER":
                return "Robo Tatu";
            case "T4_ORDER":
                return "Robo Nne";
            case "P4_ORDER":
                return "Robo Nne";
            case "T2_ORDER":
                return "Robo Mbili";
            case "P1_ORDER":
                return "Robo Moja";
            case "P3_ORDER":
                return "Robo Tatu";
            case "B2_ORDER":
                return "Robo Mbili";
            case "C2_ORDER":
                return "Robo Mbili";
            case "W2_ORDER":
                return "Robo Mbili";
            case "K2_ORDER":
                return "Robo Mbili";
            case "P2_ORDER":
                return "Robo Mbili";
            case "S1_ORDER":
                return "Robo Moja";
            case "B3_ORDER":
                return "Robo Tatu";
            case "I3_ORDER":
                return "Robo Tatu";
            case "I1_ORDER":
                return "Robo Moja";
            case "C3_ORDER":
                return "Robo Tatu";
            case "T3_ORDER":
                return "Robo Tatu";
            case "I4_ORDER":
                return "Robo Nne";
            default:
                throw new IllegalArgumentException("The provided tag == " + tag + ", is invalid");
        }
    }

    /**
     * Returns null until the key has been set.
     */
    public final String getCurrentOrderTag() {
        return (String) this.savedState.get("currentOrderTag");
    }

    /**
     * Created on the first call and reused afterwards, so getActionState and progressData return
     * this same instance.
     */
    public final androidx.lifecycle.MutableLiveData getTagLive() {
        if (this.tagLive == null) {
            this.tagLive = new androidx.lifecycle.MutableLiveData();
        }
        return this.tagLive;
    }

    /**
     * Returns one fixed number per category letter for the selected tag; S and T share 2340, and
     * P2_ORDER gives 2910. A missing tag throws NullPointerException. An unknown tag throws
     * IllegalArgumentException, and the message reads the tag again.
     */
    public final int getLessonHeight() {
        String currentOrderTag = getCurrentOrderTag();
        currentOrderTag.getClass();
        switch (currentOrderTag) {
            case "I2_ORDER":
            case "I3_ORDER":
            case "I4_ORDER":
            case "I1_ORDER":
                return 2420;
            case "S2_ORDER":
            case "T1_ORDER":
            case "S3_ORDER":
            case "T2_ORDER":
            case "S4_ORDER":
            case "T3_ORDER":
            case "S1_ORDER":
            case "T4_ORDER":
                return 2340;
            case "K3_ORDER":
            case "K4_ORDER":
            case "K1_ORDER":
            case "K2_ORDER":
                return 2780;
            case "P3_ORDER":
            case "P4_ORDER":
            case "P1_ORDER":
            case "P2_ORDER":
                return 2910;
            case "W4_ORDER":
            case "W1_ORDER":
            case "W2_ORDER":
            case "W3_ORDER":
                return 3120;
            case "C4_ORDER":
            case "C1_ORDER":
            case "C2_ORDER":
            case "C3_ORDER":
                return 3560;
            case "B1_ORDER":
            case "B2_ORDER":
            case "B3_ORDER":
            case "B4_ORDER":
                return 2560;
            default:
                throw new IllegalArgumentException("The provided tag == " + getCurrentOrderTag() + ", is invalid");
        }
    }

    public final String getMobilePhone() {
        // Returns null until mobilePhone has been stored.
        return (String) this.savedState.get("mobilePhone");
    }

    /**
     * getPaymentState and durationData return this same instance.
     */
    public final androidx.lifecycle.MutableLiveData getLessonLive() {
        if (this.lessonLive == null) {
            this.lessonLive = new androidx.lifecycle.MutableLiveData();
        }
        return this.lessonLive;
    }

    /**
     * getErrorMessage returns this same instance.
     */
    public final androidx.lifecycle.MutableLiveData getStatusLive() {
        if (this.statusLive == null) {
            this.statusLive = new androidx.lifecycle.MutableLiveData();
        }
        return this.statusLive;
    }

    public final boolean isLoadingStatus() {
        // Boolean.TRUE.equals treats an absent key or a null value as false.
        return Boolean.TRUE.equals(this.savedState.get("loadingStatus"));
    }

    public final boolean isPurchaseSessionAlive() {
        return Boolean.TRUE.equals(this.savedState.get("purchaseSessionIsALive"));
    }

    public final void setLoadingStatus(boolean loading) {
        this.savedState.set("loadingStatus", Boolean.valueOf(loading));
    }

    public final void setPurchaseSessionAlive(boolean alive) {
        // The key is spelled purchaseSessionIsALive, and isPurchaseSessionAlive reads that same
        // key.
        this.savedState.set("purchaseSessionIsALive", Boolean.valueOf(alive));
    }

    /** The session's progress stream as LessonActivity's back handling resets it: the tag stream. */
    public final androidx.lifecycle.MutableLiveData progressData() {
        // This is the same object as getActionState, so a value set through either name reaches
        // observers of both.
        return getTagLive();
    }

    /** The session's duration stream as LessonActivity's back handling resets it: the lesson stream. */
    public final androidx.lifecycle.MutableLiveData durationData() {
        // This is the same object as getPaymentState, so a value set through either name reaches
        // observers of both.
        return getLessonLive();
    }

    // The names the payment listeners (PaymentStateObserver, SuccessDispatcher, the order
    // listeners) read: the screen-state, action and message streams PaymentFragment observes
    // (kinds 0, 1 and 2), the selected order tag, its lesson category and the buyer's phone.
    public final androidx.lifecycle.MutableLiveData getPaymentState() {
        return getLessonLive();
    }

    public final androidx.lifecycle.MutableLiveData getActionState() {
        return getTagLive();
    }

    public final androidx.lifecycle.MutableLiveData getErrorMessage() {
        return getStatusLive();
    }

    public final String getSelectedOrder() {
        // Returns the saved tag as stored, or null if none has been set.
        return getCurrentOrderTag();
    }

    public final int getLessonType() {
        // Returns getLessonHeight's per-category number, and throws just as that method does for a
        // missing or unknown tag.
        return getLessonHeight();
    }

    public final String getPhoneNumber() {
        return getMobilePhone();
    }

    /** The loading overlay's flag (the one makeLessonPurchaseOrder and onDestroyView use). */
    public final boolean isLoadingShown() {
        return isLoadingStatus();
    }

    public final void setLoadingShown(boolean shown) {
        // Writes loadingStatus, the same key isLoadingShown reads.
        setLoadingStatus(shown);
    }

    /** Set when the order is sent for its FCM token (action 24). */
    public final void setOrderRequested(boolean requested) {
        // Kept in the SavedStateHandle as a Boolean, alongside the loading and session flags.
        this.savedState.set("orderRequested", Boolean.valueOf(requested));
    }
}
