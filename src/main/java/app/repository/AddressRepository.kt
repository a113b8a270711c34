package app.repository

import api.ApiService
import base.BaseRepository

/**
 * Adds no members; AddressUserProfileCall relies on the inherited buildParams accepting a userId.
 */
class AddressRepository(val apiInterface: ApiService) : BaseRepository() {

}
