/*
 * Base class that keeps an untyped buffer and an associated text value, leaving coordinate and
 * point lookups to subclasses. Of the constructors here, only the no-argument one gives buffer the
 * IntArray that setRange requires.
 */
package codec

import org.apache.xmlbeans.impl.schema.s_2
import org.apache.xmlbeans.impl.store.V_2
import org.apache.xmlbeans.impl.store.i0
import schema.SchemaTypeRef
import schema.XmlValueHolder

abstract class RangeBuffer {

    @JvmField
    var buffer: Any? = null

    @JvmField
    var text: Any? = null

    constructor() {
        this.buffer = IntArray(2)
    }

    constructor(typeRef: SchemaTypeRef, handle: String) {
        val typeSystem = typeRef as s_2
        this.buffer = typeSystem
        this.text = typeRef.resolveHandle(handle) as XmlValueHolder
    }

    constructor(marker: Int)

    constructor(text: i0, buffer: V_2) {
        this.text = text
        this.buffer = buffer
    }

    /**
     * Returns null without writing when a bound is negative or the range is empty; otherwise it
     * returns the buffer itself, which the next call overwrites.
     */
    fun setRange(start: Int, end: Int): IntArray? {
        var result: IntArray? = null
        if ((start < 0 || end < 0 || start == end)) {
            return result
        }
        val range: IntArray = this.buffer as IntArray
        range[0] = start
        range[1] = end
        return this.buffer as IntArray
    }

    fun getText(): String {
        val value = this.text as String?
        if (value == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return value
    }

    abstract fun getCoords(index: Int): IntArray
    abstract fun getPoints(index: Int): IntArray
}
