// androidx.credentials GetCredentialException under the name ActionDelegate (handleResult) imports; the class is the served one.
package errors

typealias CredentialError = androidx.credentials.exceptions.GetCredentialException
