/*
 * Holds one untyped data slot and two counters whose meaning depends on the constructor: a mapping
 * delegate, an animation delegate, raw buffers, or the operand list of a charstring decode.
 * execute reads bytes one at a time, pushes numbers and operators onto the list in data, and
 * expands local (10) and global (29) subroutine calls recursively into that same list, while
 * hCount and vCount count stem hints so mask operators know how many bytes follow. Each interface
 * method casts data to the type its constructor stored, so calling it on an instance built another
 * way throws ClassCastException.
 */
package codec

import androidx.compose.animation.core.E0_2
import androidx.compose.animation.core.E_2
import androidx.compose.animation.core.q_2
import androidx.compose.animation.core.y_2
import animation.VectorAnimationDelegate
import backup.BackupResult
import backup.SignatureDao
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2
import cursor.DataCursor
import expression.Expression
import expression.ExpressionParseException
import expression.VariableTable
import focus.FocusHandlerSet
import kotlin.jvm.internal.s_2
import summary.SummaryBlock
import sync.SyncLogDaoHolder
import validation.MappingValidator

class CharStringDecoder : E0_2, SummaryBlock {

    @JvmField
    var data: Any? = null

    /**
     * During a decode these count horizontal and vertical stem hints; otherwise they hold the
     * bounds or sizes given to the constructor.
     */
    @JvmField
    var hCount = 0

    @JvmField
    var vCount = 0

    constructor()

    constructor(
        delegate: SummaryBlock,
        hCount: Int,
        vCount: Int
    ) {
        this.data = delegate
        this.hCount = hCount
        this.vCount = vCount
    }

    constructor(
        hCount: Int,
        vCount: Int,
        handlers: FocusHandlerSet
    ) {
        this.data = handlers as s_2
        this.hCount = hCount
        this.vCount = vCount
    }

    constructor(
        hCount: Int,
        vCount: Int,
        timing: y_2
    ) {
        this.data = VectorAnimationDelegate(E_2(hCount, vCount, timing))
        this.hCount = hCount
        this.vCount = vCount
    }

    /**
     * Any kind other than 6 stores a 256-slot decoder array, kind 6 a 32768-byte buffer; neither
     * is a list, so the first execute on such an instance must pass reset as true.
     */
    constructor(kind: Int) {
        if (kind != 6) {
            this.data = arrayOfNulls<CharStringDecoder>(256)
            this.hCount = 0
            this.vCount = 0
        } else {
            this.data = ByteArray(32768)
        }
    }

    /**
     * Sums the inclusive distance within each consecutive pair of data as an IntArray, in either
     * order; for [3, 7, 9, 9] that is 5 + 1 = 6.
     */
    fun totalSpan(): Int {
        var index = 0
        var total = 0
        while (true) {
            val pairs = this.data as IntArray
            if (index < pairs.size) {
                var span = pairs[index] - pairs[index + 1]
                if (span < 0) {
                    span = -span
                }
                span++
                total += span
                index += 2
            } else {
                break
            }
        }
        return total
    }

    /**
     * Starts at nesting depth 0 and returns the list held in data itself, so later calls keep
     * appending to it unless reset is true.
     */
    fun execute(
        bytes: ByteArray,
        globalSubrs: Array<ByteArray>?,
        localSubrs: Array<ByteArray>?,
        reset: Boolean
    ): List<Any?> {
        return execute(bytes, globalSubrs, localSubrs, reset, 0)
    }

    /**
     * Throws IllegalArgumentException once nesting reaches MAX_SUBR_DEPTH, on an empty stack, or
     * when the top is not an Int, such as the Double that code 255 produces.
     */
    private fun popSubrIndex(stack: ArrayList<Any?>, depth: Int): Int {
        if (depth >= MAX_SUBR_DEPTH || stack.isEmpty()) {
            throw IllegalArgumentException()
        }
        return stack.removeAt(stack.size - 1) as? Int ?: throw IllegalArgumentException()
    }

    private fun execute(
        bytes: ByteArray,
        globalSubrs: Array<ByteArray>?,
        localSubrs: Array<ByteArray>?,
        reset: Boolean,
        depth: Int
    ): List<Any?> {
        if (reset) {
            this.hCount = 0
            this.vCount = 0
            this.data = ArrayList<Any?>()
        }
        val reader = DataCursor(bytes)
        // With an absent or empty subroutine array, a call code is not expanded and is recorded as
        // a plain operator instead.
        val hasLocal: Boolean = localSubrs != null && localSubrs.isNotEmpty()
        val hasGlobal: Boolean = globalSubrs != null && globalSubrs.isNotEmpty()
        while (reader.count < (reader.data as ByteArray).size) {
            var operator: Any
            val code = reader.readUByte()
            // The bias depends on the subroutine count: 107 below 1240 entries, 1131 below 33900,
            // otherwise 32768; with 500 local subroutines a pushed -107 selects entry 0.
            var bias = 32768
            if (code == 10 && hasLocal) {
                // Subroutine call: pop the index, apply the bias and decode the subroutine in place
                val stack = this.data as ArrayList<Any?>
                val index = popSubrIndex(stack, depth)
                val length = localSubrs!!.size
                if (length < 1240) {
                    bias = 107
                } else if (length < 33900) {
                    bias = 1131
                }
                // An index that lands outside the array has already been popped and is then
                // ignored, so the call leaves nothing in the output.
                if (index + bias >= 0 && index + bias < localSubrs.size) {
                    // The nested decode appends to the same list with reset false and depth + 1,
                    // so the subroutine's content appears inline where the call stood.
                    execute(localSubrs[index + bias], globalSubrs, localSubrs, false, depth + 1)
                    // Drop the subroutine's trailing return operator (11)
                    val last = b0_2.j(this.data as ArrayList<Any?>, 1)
                    if (last is BackupResult && last.operator.data[0] == 11) {
                        val stack2 = this.data as ArrayList<Any?>
                        stack2.removeAt(stack2.size - 1)
                    }
                }
            } else {
                var any: Any? = this.data
                if (code == 29 && hasGlobal) {
                    val stack = any as ArrayList<Any?>
                    val index = popSubrIndex(stack, depth)
                    val length = globalSubrs!!.size
                    if (length < 1240) {
                        bias = 107
                    } else if (length < 33900) {
                        bias = 1131
                    }
                    if (index + bias >= 0 && index + bias < globalSubrs.size) {
                        execute(globalSubrs[index + bias], globalSubrs, localSubrs, false, depth + 1)
                        val last = b0_2.j(this.data as ArrayList<Any?>, 1)
                        if (last is BackupResult && last.operator.data[0] == 11) {
                            val stack2 = this.data as ArrayList<Any?>
                            stack2.removeAt(stack2.size - 1)
                        }
                    }
                } else {
                    // Codes 0–27 and 29–31 are operators, while 28 and 32–255 start numbers;
                    // readOperator runs before its result is pushed, so topNumbers still sees the
                    // operator's operands.
                    if (code in 0..27) {
                        operator = readOperator(code, reader)
                        (this.data as ArrayList<Any?>).add(operator)
                    } else if (code == 28) {
                        any = this.data
                        operator = readNumber(code, reader)
                        (any as ArrayList<Any?>).add(operator)
                    } else {
                        if (code in 29..31) {
                            operator = readOperator(code, reader)
                            (this.data as ArrayList<Any?>).add(operator)
                        } else {
                            if (code !in 32..255) {
                                throw IllegalArgumentException()
                            }
                            any = this.data
                            operator = readNumber(code, reader)
                            (any as ArrayList<Any?>).add(operator)
                        }
                    }
                }
            }
        }
        return this.data as ArrayList<Any?>
    }

    /**
     * Walks down from the top and stops at the first non-number, keeping stack order; for [op, 1,
     * 2, 3] it returns [1, 2, 3].
     */
    fun topNumbers(): ArrayList<Number> {
        val numbers: ArrayList<Number> = ArrayList<Number>()
        val stack: ArrayList<*> = this.data as ArrayList<*>
        for (i in stack.size - 1 downTo 0) {
            val obj = stack[i]
            if (obj !is Number) {
                break
            }
            numbers.add(0, obj)
        }
        return numbers
    }

    fun readOperator(code: Int, reader: DataCursor): BackupResult {
        if (code == 1 || code == 18) {
            // Each operand pair adds one hint, so four numbers before code 1 add 2 to hCount;
            // codes 19 and 20 count pending pairs as vertical stems before sizing their mask.
            this.hCount += topNumbers().size / 2
        } else if (code == 3 || code == 19 || code == 20 || code == 23) {
            this.vCount += topNumbers().size / 2
        }
        // Code 12 is the escape prefix, and the byte after it is kept in the same result.
        if (code == 12) {
            val m = reader.readUByte()
            return BackupResult(code, m)
        }
        if (code != 19 && code != 20) {
            return BackupResult(code)
        }
        // Mask operators carry one bit per counted hint, rounded up to whole bytes
        val hints = this.hCount + this.vCount
        var extra = 0
        if (hints % 8 > 0) {
            extra = 1
        }
        // With 3 horizontal and 6 vertical hints, the 9 hints need 2 mask bytes, so length is 3:
        // the code followed by two bytes from the stream.
        val length = hints / 8 + extra + 1
        val mask = IntArray(length)
        mask[0] = code
        for (i in 1 until length) {
            mask[i] = reader.readUByte()
        }
        val result = BackupResult()
        val signature = SignatureDao()
        signature.data = mask
        result.operator = signature
        return result
    }

    override fun i(
        time: Long,
        v1: q_2,
        v2: q_2,
        v3: q_2
    ): q_2 {
        return (this.data as VectorAnimationDelegate).i(time, v1, v2, v3)
    }

    override fun mapForward(offset: Int): Int {
        val mapped: Int = (this.data as SummaryBlock).mapForward(offset)
        // Only offsets from 0 to vCount are checked against hCount; mapBackward mirrors this with
        // the two bounds swapped.
        if (offset in 0..this.vCount) {
            MappingValidator.validateForward(mapped, this.hCount, offset)
        }
        return mapped
    }

    override fun mapBackward(offset: Int): Int {
        val mapped: Int = (this.data as SummaryBlock).mapBackward(offset)
        if (offset in 0..this.hCount) {
            MappingValidator.validateBackward(mapped, this.vCount, offset)
        }
        return mapped
    }

    override fun q(): Int {
        return this.vCount
    }

    override fun u(
        time: Long,
        v1: q_2,
        v2: q_2,
        v3: q_2
    ): q_2 {
        return (this.data as VectorAnimationDelegate).u(time, v1, v2, v3)
    }

    override fun w(): Int {
        return this.hCount
    }

    companion object {
        // Type 2 charstring subroutine nesting limit
        private const val MAX_SUBR_DEPTH = 10

        /**
         * Code 28 reads a signed 16-bit value; 32–246 give code − 139, so 139 gives 0; 247–250
         * give 108 and up (250 then 255 gives 1131); 251–254 give the negatives; 255 gives a
         * signed 16.16 fixed-point Double.
         */
        fun readNumber(code: Int, reader: DataCursor): Number {
            if (code == 28) return reader.readUShort().toShort().toInt()
            if (code in 32..246) return code - 139
            if (code in 247..250) return (code - 247) * 256 + reader.readUByte() + 108
            if (code in 251..254) return -(code - 251) * 256 - reader.readUByte() - 108
            if (code == 255) return reader.readUShort().toShort() + reader.readUShort() / 65536.0
            throw IllegalArgumentException()
        }

        /**
         * start and end cut the fixed text "0:n-1" (2 and 5 select "n-1"); a parse failure becomes
         * an ExpressionException that carries both bounds.
         */
        fun parseExpression(table: VariableTable, value: Int, start: Int, end: Int): Expression {
            val expression: Expression?
            try {
                val substring = "0:n-1".substring(start, end)
                expression =
                    if (substring == null) throw ExpressionParseException("Expression string cannot be null.", -1)
                    else if (substring.length > 10000) throw ExpressionParseException("Expression string is too long.", -1)
                    else SyncLogDaoHolder.parse(0, substring)
            } catch (e: ExpressionParseException) {
                val expressionException = ExpressionException()
                expressionException.message = "error parsing expression"
                expressionException.start = start
                expressionException.end = end
                expressionException.cause = e
                throw expressionException
            }
            if (expression == null) {
                throw ExpressionException("control substring is empty", start, end)
            }
            val variableList = DataCursor(5)
            Expression.collectVariables(expression, variableList)
            val count = variableList.count
            val variables = Array(count) { i -> variableList.get(i) as String? }
            // At most one variable is allowed; that variable is bound to value, replacing an entry
            // matched under the table's case rule or appending a new one.
            if (count > 1) {
                throw ExpressionException("too many variables", start, end)
            } else if (count == 1) {
                val name = variables[0]
                val number = value.toDouble()
                if (name == null) {
                    throw IllegalArgumentException("varName cannot be null")
                }
                var i = 0
                while (true) {
                    val size = table.size
                    if (i >= size) {
                        // Full arrays double in size: a table of size 4 grows to capacity 8 before
                        // the new name goes in at index 4.
                        if (size == (table.names as Array<String>).size) {
                            val newSize = size * 2
                            val newNames = arrayOfNulls<String>(newSize)
                            val newValues = DoubleArray(newSize)
                            for (j in 0 until table.size) {
                                newNames[j] = (table.names as Array<String>)[j]
                                newValues[j] = (table.values as DoubleArray)[j]
                            }
                            table.names = newNames
                            table.values = newValues
                        }
                        (table.names as Array<String?>)[table.size] = name
                        (table.values as DoubleArray)[table.size] = number
                        table.size++
                        break
                    } else if ((table.caseSensitive && (table.names as Array<String>)[i] == name) || (!table.caseSensitive && (table.names as Array<String>)[i].equals(
                            name,
                            true
                        ))
                    ) {
                        (table.values as DoubleArray)[i] = number
                        break
                    } else {
                        i++
                    }
                }
            }
            return expression
        }
    }
}
