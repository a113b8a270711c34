/*
 * Registers a user by e-mail and password: the repository's base params go alongside a field map
 * with fixed empty placeholders.
 */
package app.repository

class LoginRegisterUserCall(val repository: LoginRepository, val endpoint: String, val email: String, val password: String) {

    suspend operator fun invoke() : Any?{
        // The base params and the field map are passed to registerUser as separate arguments, not
        // merged.
        val baseParams = repository.buildParams()
        // Plain e-mail sign-up: the social and profile fields are sent empty
        val params = HashMap<String, Any>()
        params["email"] = email
        params["password"] = password
        params["first_name"] = ""
        params["last_name"] = ""
        params["register_type"] = "0"
        params["social_access_token"] = ""
        params["social_id"] = ""
        params["phone"] = ""
        return repository.apiInterface.registerUser(endpoint, baseParams, params)
    }
}
