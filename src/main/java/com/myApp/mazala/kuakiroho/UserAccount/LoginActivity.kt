/*
 * Runs the sign-in screen. onCreate binds the layout, gets FirebaseAuth, a CredentialManager and
 * the AuthViewModel, wires four LoginStateObserver instances to the view model's live data and
 * adds a LoginFragment on first creation. Credentials go through verifyCredential, either directly
 * or from verifyOtpCode, which builds a phone credential from the verification ID and SMS code
 * saved in view model state; verifyCredential links it to an already signed-in user or starts a
 * fresh sign-in. Loader visibility lives in the view model's loading flag, and failed sign-ins end
 * in onSignInProcessFailed, which resets the session.
 */
package com.myApp.mazala.kuakiroho.UserAccount

import app.lesson.LessonUtils
import app.lesson.ui.ResultSuccessListener
import app.lesson.ui.DownloadFailureHandler
import app.account.AuthCompleteListener
import androidx.credentials.CredentialManager
import app.payment.SyncCompleteListener
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import app.account.AuthViewModel
import app.account.ProgressDialogFragment
import app.account.LoginStateObserver
import app.account.SignInCompleteListener
import app.account.PhoneAuthCallbacks
import app.account.LoginFragment
import app.account.TaskRunner
import app.account.databinding.ActivityLoginBinding
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.R
import androidx.credentials.exceptions.GetCredentialException

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.appcompat.app.AppCompatActivity
import app.util.ViewUtils
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
class LoginActivity : AppCompatActivity() {

    lateinit var viewModel: AuthViewModel
    lateinit var binding: ActivityLoginBinding
    lateinit var auth: FirebaseAuth
    @JvmField
    var returnResult = false
    lateinit var credentialManager: CredentialManager
    @JvmField
    val phoneAuthCallbacks = PhoneAuthCallbacks(this)
    @JvmField
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null


    companion object {
        @JvmStatic
        fun buildSignInOptions(context: Context): GetCredentialRequest {

            val providers = mutableListOf<CredentialOption>()

            val id = context.getString(R.string.default_web_client_id)

            val idpConfig = GetSignInWithGoogleOption.Builder(id).build()

            providers.add(idpConfig)

            return GetCredentialRequest(providers.toList())
        }

        const val DEFAULT_VALUE = 0
    }

    fun hideLoader() {

        // Acts only while the loading flag is set: it clears the flag first, then dismisses the
        // progress dialog found under the tag loadingFragment; if no such fragment exists, only
        // the flag changes.
        if (viewModel.isLoading()) {

            viewModel.setLoading(false)

            val loader =
                supportFragmentManager.findFragmentByTag("loadingFragment") as ProgressDialogFragment?

            loader?.dismiss()
        }
    }

    fun showLoader() {

        // Posts 1 to the loading event only when the flag is not already set; the observer built
        // with argument 3 in onCreate receives it.
        if (!viewModel.isLoading()) {
            viewModel.getLoadingEvent().setValue(1)
        }
    }

    fun fetchUserPurchaseInfo(context: Context) {

        val currentUser: FirebaseUser? = auth.currentUser

        // A user who is not signed in goes straight to the failure reset instead of a read.
        if (ViewUtils.isUserSignedIn(currentUser)) {

            val userEmail = ViewUtils.getAccountId(currentUser)

            showLoader()

            Log.e("LoginActivity", "fetchUserPurchaseInfo: accountID ==$userEmail")

            // Both listeners are registered with the activity as scope, so Play services removes
            // them when the activity stops and a late result is not delivered to a stopped screen.
            ViewUtils.getPurchasesDoc(
                currentUser
            ).get()
                .addOnSuccessListener(this, ResultSuccessListener(3, this, context))
                .addOnFailureListener(this, DownloadFailureHandler(this, 5))
        } else {

            onSignInProcessFailed()
        }
    }

    fun onGoogleSignInFailed(exception: GetCredentialException) {

        Log.e(LauncherActivity.TAG, "Google Sign-in failed", exception)

        FirebaseCrashlytics.getInstance().log("onComplete: error message == " + exception.message)
        FirebaseCrashlytics.getInstance().recordException(exception)


        // True on API 34 and above; the flag is handed to TaskRunner, which is posted to the main
        // looper instead of running inline in this callback.
        val post = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

        val handler = Handler(mainLooper)
        handler.post(TaskRunner(this, post, handler, 0))
    }

    fun signInWithCredential(credential: AuthCredential, isPhoneAuth: Boolean, activity: AppCompatActivity) {

        // Uses the FirebaseAuth singleton rather than the auth field; completion goes to
        // SignInCompleteListener with the credential, the activity and the phone-auth flag, scoped
        // to the given activity.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(
                activity,

                SignInCompleteListener(this, credential, activity, isPhoneAuth)
            )
    }

    fun onSignInProcessFailed() {

        // Any exception stops the remaining reset steps and is only logged, so later steps such as
        // setting the error message may not run.
        try {

            // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every back-stack entry.
            supportFragmentManager.popBackStack(null, 1)
            auth.signOut()

            LessonUtils.clearAllPurchaseIds(this)

            viewModel.state.set("verifyingOtp", false)

            viewModel.getErrorMessage()
                .setValue("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti, tafadhali unaweza jaribu tena. ")

        } catch (e: Exception) {

            Log.e("LoginActivity", "signInProcessFailed: ex = ", e)
        }

    }

    fun verifyCredential(credential: AuthCredential) {

        val currentUser = FirebaseAuth.getInstance().currentUser

        showLoader()

        // Only a phone credential sets verifyingOtp; onSignInProcessFailed clears it again.
        if (credential is PhoneAuthCredential) {
            viewModel.state.set("verifyingOtp", true)

            Log.e("TAG", "verifyOTPCode: verifying OTP ......")
        }

        // An existing signed-in user gets the credential linked to that account; otherwise a plain
        // sign-in starts, with the phone-auth flag passed as false.
        if (ViewUtils.isUserSignedIn(currentUser)) {

            val user = currentUser!!
            Preconditions.checkNotNull(credential)

            // Link the credential to the signed-in user
            user.linkWithCredential(credential)
                .addOnCompleteListener(
                    this,

                    AuthCompleteListener(this, credential, this, 4)

                )
        } else {

            signInWithCredential(
                credential,
                false, this
            )
        }
    }

    fun lookupUserAccount(user: FirebaseUser, isEmailAuth: Boolean, activity: AppCompatActivity, i: Int) {

        // One flag picks both the field and the user value: true matches UserEmail against
        // user.email, false matches PhoneNumber against user.phoneNumber.
        val query = if (isEmailAuth) "UserEmail" else "PhoneNumber"
        val column = if (isEmailAuth) user.email else user.phoneNumber

        // The listener gets the incoming count plus one; finishSignIn passes 0, so its lookup
        // reaches SyncCompleteListener with 1.
        val j = i + 1

        FirebaseFirestore.getInstance().collection("AA-UserAccounts").whereEqualTo(query, column)
            .get()
            .addOnCompleteListener(SyncCompleteListener(this, user, isEmailAuth, activity, j, 1))
    }

    /** A signed-in user with a profile document: merge other accounts of the same email/phone first. */
    fun finishSignIn(activity: AppCompatActivity) {
        // Requires a signed-in user, since the !! throws otherwise, and always looks up by email.
        lookupUserAccount(auth.currentUser!!, true, activity, 0)
    }

    /** After the account merge: read the purchase info of the signed-in user. */
    fun finishAccountSync(activity: AppCompatActivity) {
        fetchUserPurchaseInfo(activity)
    }

    fun verifyOtpCode() {

        try {

            // A missing verification ID or code makes the !! below throw, and the catch turns that
            // into an error message.
            val verificationID = viewModel.state.get("verificationId") as String?
            val code = viewModel.state.get("smsCode") as String?

            val phoneAuthCredential = PhoneAuthProvider.getCredential(
                verificationID!!, code!!
            )

            verifyCredential(phoneAuthCredential)

        } catch (e: Exception) {

            Log.e("LoginActivity", "verifyOTPCode: e = ", e)
            viewModel.getErrorMessage().setValue(
                "Haukufanikiwa kuhakiki namba yako ya simu, Tafadhali, unaweza kujaribu tena"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        credentialManager = CredentialManager.create(this)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        // getBoolean returns false when the extra is absent, so returnResult keeps its default.
        intent.extras?.let {

            returnResult = it.getBoolean("result")
        }

        val model = viewModel
        // Created lazily here so that observe has a live data object to attach to.
        if (model.loginStateLive == null) {
            model.loginStateLive = MutableLiveData<Any?>()
        }
        model.loginStateLive!!.observe(
            this@LoginActivity,
            LoginStateObserver(this@LoginActivity, 0)
        )

        // All four observers are the same class, each built with a different integer argument from
        // 0 to 3, and each is tied to this activity's lifecycle.
        viewModel.getState()
            .observe(
                this@LoginActivity,
                LoginStateObserver(this@LoginActivity , 1)
            )

        viewModel.getErrorMessage()
            .observe(
                this@LoginActivity,
                LoginStateObserver(
                    this@LoginActivity,
                    2
                )
            )

        viewModel.getLoadingEvent()
            .observe(
                this@LoginActivity,
                LoginStateObserver(
                    this@LoginActivity,
                    3
                )
            )

        // On recreation the fragment manager restores the LoginFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {

            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(
                R.id.container_fragment, LoginFragment(), null
            )
            transaction.commit()
        }

    }
}
