// Stand-in for the store's server, which can't be had here: serves the JSON files under
// stubs/data on this machine (GET /api/wc/default answers stubs/data/api/wc/default.json).
package server

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class StoreServer(private val dataDir: File = File("stubs/data")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to set as common.apiBaseUrl. */
    val baseUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val file = File(dataDir, exchange.requestURI.path.trimStart('/') + ".json")
            exchange.responseHeaders.add("Content-Type", "application/json")
            if (file.isFile) {
                val body = file.readBytes()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            } else {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)
}
