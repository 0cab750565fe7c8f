/*
 * Declares no properties, so Gson parsing into it ignores every JSON key.
 */
package com.valvinex.app.compatibility.pojo

class CompatibilityUsersResponse {
}
