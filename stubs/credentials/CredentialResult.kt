// androidx.credentials GetCredentialResponse under the name ActionDelegate (onResult) imports; the class is the served one.
package credentials

typealias CredentialResult = androidx.credentials.GetCredentialResponse
