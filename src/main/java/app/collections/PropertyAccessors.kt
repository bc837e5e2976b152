/*
 * Extension that is true exactly when the descriptor's getter is null.
 */
package app.collections

import reflect.PropertyDescriptor

@Suppress("unused")
fun PropertyDescriptor.hasNoGetter() = getter == null
