/*
 * Captures the nullable CountryDataItem list type so Gson can parse into it.
 */
package app.bravimex.android.network

import app.bravimex.android.network.models.countries.CountryDataItem

import com.google.gson.reflect.TypeToken

class AllShippingCountriesTypeToken : TypeToken<ArrayList<CountryDataItem?>?>()
