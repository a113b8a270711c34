package app.bravimex.android.network.models.authCookies

/** The signed-in user's web cookies. */
class AuthCookiesData
