// Stand-in: Firebase Auth name that storage.util.StorageUtil (getAuthToken) uses: d5.a_2, the internal auth provider, is FirebaseAuth.
package d5

typealias a_2 = com.google.firebase.auth.FirebaseAuth
