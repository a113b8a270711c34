/*
 * Holds the ApiService that AddressUserProfileCall reads through apiInterface.
 */
package app.repository

import app.network.ApiService
import app.base.BaseRepository

class AddressRepository(val apiInterface: ApiService) : BaseRepository() {

}
