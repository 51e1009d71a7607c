/*
 * Carries the function that receives ImageUrlCallback's joined URL string, or null on failure.
 */
package app.shop

class ResultHolder {
    var callback: ((String?) -> Unit)? = null
}
