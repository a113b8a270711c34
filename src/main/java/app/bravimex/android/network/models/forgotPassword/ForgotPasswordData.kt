package app.bravimex.android.network.models.forgotPassword

/** The answer to a password reset. */
class ForgotPasswordData
