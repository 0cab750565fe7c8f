/*
 * Open Serializable base, so subclasses inherit support for Java serialization.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

open class BaseRequest : Serializable
