package app.bravimex.android.network.models.login

/** The answer to a sign-in or a registration. */
class LoginData
