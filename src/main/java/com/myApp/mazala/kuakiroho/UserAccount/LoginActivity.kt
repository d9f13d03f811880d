package com.myApp.mazala.kuakiroho.UserAccount

import C3.LessonUtils
import I6.ResultSuccessListener
import I6.DownloadFailureHandler
import L5.AuthCompleteListener
import N3.WakefulHolder
import com.google.firebase.FirebaseApp
import P6.SyncCompleteListener
import S3.ProviderConfig
import Y6.AuthViewModel
import Y6.ProgressDialogFragment
import Y6.LoginStateObserver
import Y6.SignInCompleteListener
import Y6.PhoneAuthCallbacks
import Y6.LoginFragment
import Y6.TaskRunner
import b7.DownloadActivityBinding
import c0.ResourceIds
import c0.SignInOptions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import c5.PhoneCredential
import c5.AuthClient
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.R
import com.myApp.credentials.SignInException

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
    lateinit var binding: DownloadActivityBinding
    lateinit var auth: FirebaseAuth
    lateinit var authClient: AuthClient
    var returnResult = false
    lateinit var wakefulHolder: WakefulHolder
    val phoneAuthCallbacks = PhoneAuthCallbacks(this)


    companion object {
        // Builds options with a single provider whose ID comes from the default_web_client_id
        // string resource.
        fun buildSignInOptions(context: Context): SignInOptions {

            val providers = mutableListOf<ProviderConfig>()

            val id = context.getString(R.string.default_web_client_id)

            val idpConfig = ProviderConfig(id)

            providers.add(idpConfig)

            return SignInOptions(providers.toList())
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * Does nothing unless the loading flag is set. The flag is cleared before dismissing, and an
     * absent "loadingFragment" is silently skipped.
     */
    fun hideLoader() {

        if (viewModel.isLoading()) {

            viewModel.setLoading(false)

            val loader =
                supportFragmentManager.findFragmentByTag("loadingFragment") as ProgressDialogFragment?

            loader?.dismissInternal(false, false)
        }
    }

    /**
     * Posts only when not already loading, so repeated calls do not re-emit the value to the
     * errorLive observer.
     */
    fun showLoader() {

        if (!viewModel.isLoading()) {
            viewModel.errorLive().setValue(1)
        }
    }

    fun fetchUserPurchaseInfo(context: Context) {

        val currentUser: FirebaseUser? = auth.f

        // With no signed-in user the purchase query is never made, and the failure path resets
        // sign-in state instead.
        if (ViewUtils.isUserSignedIn(currentUser)) {

            val userEmail = ViewUtils.getAccountId(currentUser)

            showLoader()

            Log.e("LoginActivity", "fetchUserPurchaseInfo: accountID ==$userEmail")

            ViewUtils.purchasesQuery(
                currentUser
            ).b()
                .addOnSuccessListener(this, ResultSuccessListener(3, this, context))
                .addOnFailureListener(this, DownloadFailureHandler(this, 5))
        } else {

            onSignInProcessFailed()
        }
    }

    fun onGoogleSignInFailed(exception: SignInException) {

        Log.e(LauncherActivity.TAG, "Google Sign-in failed", exception)

        FirebaseCrashlytics.getInstance().log("onComplete: error message == " + exception.message)
        FirebaseCrashlytics.getInstance().recordException(exception)


        // True on Android 14 (API 34) and above; TaskRunner receives it along with the main-looper
        // handler.
        val post = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

        val handler = Handler(mainLooper)
        handler.post(TaskRunner(this, post, handler, 0))
    }

    fun signInWithCredential(credential: AuthCredential, isPhoneAuth: Boolean, activity: AppCompatActivity) {

        FirebaseAuth.getInstance().f(credential)
            .addOnCompleteListener(
                activity,

                SignInCompleteListener(this, credential, activity, isPhoneAuth)
            )
    }

    /**
     * If any step throws, the remaining steps, including the message to the user, are skipped and
     * only a log entry is written.
     */
    fun onSignInProcessFailed() {

        try {

            supportFragmentManager.popBackStack(-1, 1)
            auth.g()

            LessonUtils.resetSignIn(this)

            // Cleared so a later flow is not treated as being mid OTP verification.
            viewModel.state.set("verifyingOtp", false)

            viewModel.navigationLive()
                .setValue("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti, tafadhali unaweza jaribu tena. ")

        } catch (e: Exception) {

            Log.e("LoginActivity", "signInProcessFailed: ex = ", e)
        }

    }

    /**
     * Phone credentials mark verifyingOtp before any auth call starts. A signed-in user gets the
     * credential linked; otherwise it is used to sign in.
     */
    fun verifyCredential(credential: AuthCredential) {

        val currentUser = FirebaseAuth.getInstance().f

        showLoader()

        if (credential is PhoneCredential) {
            viewModel.state.set("verifyingOtp", true)

            Log.e("TAG", "verifyOTPCode: verifying OTP ......")
        }

        if (ViewUtils.isUserSignedIn(currentUser)) {

            val user = currentUser!!
            Preconditions.checkNotNull(credential)

            // Link the credential to the signed-in user through that user's app instance
            FirebaseAuth.getInstance(FirebaseApp.getInstance((user as FirebaseUser).appName))
                .h(user, credential)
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

    /**
     * The field queried follows isEmailAuth, and the listener receives i + 1. The matched value
     * may be null if the user has no email or phone number.
     */
    fun lookupUserAccount(user: FirebaseUser, isEmailAuth: Boolean, activity: AppCompatActivity, i: Int) {

        val query = if (isEmailAuth) "UserEmail" else "PhoneNumber"
        val column = if (isEmailAuth) user.email else user.phoneNumber

        val j = i + 1

        FirebaseFirestore.b().a("AA-UserAccounts").b(query, column)
            .a()
            .addOnCompleteListener(SyncCompleteListener(this, user, isEmailAuth, activity, j, 1))
    }

    /**
     * Only synchronous failures are caught here; results of the auth call itself arrive through
     * its completion listener.
     */
    fun verifyOtpCode() {

        try {

            val verificationID = viewModel.state.get("verificationId") as String?
            val code = viewModel.state.get("smsCode") as String?

            val phoneAuthCredential = PhoneCredential(
                verificationID, code, null, null, true
            )

            verifyCredential(phoneAuthCredential)

        } catch (e: Exception) {

            Log.e("LoginActivity", "verifyOTPCode: e = ", e)
            viewModel.navigationLive().setValue(
                "Haukufanikiwa kuhakiki namba yako ya simu, Tafadhali, unaweza kujaribu tena"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DownloadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        val id = ResourceIds.id

        wakefulHolder = WakefulHolder(this, 2)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        intent.extras?.let {

            // getBoolean yields false when the key is absent, and with no extras the field keeps
            // false.
            returnResult = it.getBoolean("result")
        }

        val model = viewModel
        // Created on the view model only once, so after recreation the observer attaches to the
        // existing instance and its current value.
        if (model.loginStateLive == null) {
            model.loginStateLive = MutableLiveData()
        }
        model.loginStateLive!!.observe(
            this@LoginActivity,
            LoginStateObserver(this@LoginActivity, 0)
        )

        viewModel.selectSingleLive()
            .observe(
                this@LoginActivity,
                LoginStateObserver(this@LoginActivity , 1)
            )

        viewModel.navigationLive()
            .observe(
                this@LoginActivity,
                LoginStateObserver(
                    this@LoginActivity,
                    2
                )
            )

        viewModel.errorLive()
            .observe(
                this@LoginActivity,
                LoginStateObserver(
                    this@LoginActivity,
                    3
                )
            )

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {

            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(
                R.id.fragmentContainer, LoginFragment(), null
            )
            transaction.commit()
        }

    }
}
