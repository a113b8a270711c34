/*
 * Gives Gson the full generic type of a nullable list of Value items.
 */
package app.bravimex.android.network

import app.bravimex.android.network.models.asyncDashboard.Value

import com.google.gson.reflect.TypeToken

class MorePagesDataTypeToken : TypeToken<ArrayList<Value?>?>()
