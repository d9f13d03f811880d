/*
 * Supplies Firestore subcollection names for each token category, four per category, and a
 * ViewModel with two lazily created LiveData values. TokenResultListener picks one array by
 * purchase amount and indexes it with repoIndex minus 1.
 */
package app.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TokenState extends ViewModel {

    /**
     * Entries 0 to 3 of each array match repoIndex 1 to 4; each name's leading letter matches the
     * order-key prefix used in TokenResultListener.
     */
    public static final String[] bookTokenNames = {
        "B1\u2014Tokens", "B2\u2014Tokens",
        "B3\u2014Tokens", "B4\u2014Tokens"
    };
    public static final String[] chatTokenNames = {
        "C1\u2014Tokens", "C2\u2014Tokens",
        "C3\u2014Tokens", "C4\u2014Tokens"
    };
    public static final String[] inquiryTokenNames = {
        "I1\u2014Tokens", "I2\u2014Tokens",
        "I3\u2014Tokens", "I4\u2014Tokens"
    };
    public static final String[] practiceTokenNames = {
        "P1\u2014Tokens", "P2\u2014Tokens",
        "P3\u2014Tokens", "P4\u2014Tokens"
    };
    public static final String[] quizTokenNames = {
        "K1\u2014Tokens", "K2\u2014Tokens",
        "K3\u2014Tokens", "K4\u2014Tokens"
    };
    public static final String[] studentTokenNames = {
        "S1\u2014Tokens", "S2\u2014Tokens",
        "S3\u2014Tokens", "S4\u2014Tokens"
    };
    public static final String[] teacherTokenNames = {
        "T1\u2014Tokens", "T2\u2014Tokens",
        "T3\u2014Tokens", "T4\u2014Tokens"
    };
    public static final String[] writingTokenNames = {
        "W1\u2014Tokens", "W2\u2014Tokens",
        "W3\u2014Tokens", "W4\u2014Tokens"
    };
    public MutableLiveData statusData;
    public boolean failed;
    public boolean loaded;
    public MutableLiveData secondData;

    /**
     * Created on the first call, so every caller of the getter shares one instance; reading
     * statusData directly before that gives null.
     */
    public final MutableLiveData getStatusData() {
        if (this.statusData == null) {
            this.statusData = new MutableLiveData();
        }
        return this.statusData;
    }

    /**
     * Lazily created in the same way as getStatusData.
     */
    public final MutableLiveData getSecondData() {
        if (this.secondData == null) {
            this.secondData = new MutableLiveData();
        }
        return this.secondData;
    }
}
