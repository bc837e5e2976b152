/*
 * Each method casts the shared `target` to the one type it needs and works on that object, so
 * which methods are usable depends on which constructor built the holder. The possible targets
 * include a fling calculator, a count-down latch, a connection pool, a recorder or encoder
 * session, an audio spec, a draw scope, a pointer-state map, a signer holder and a descriptor
 * container. Constructors either set a fixed `tag` and build the target, or take both from the
 * caller. The callbacks `onSuccess` and `onEncoderError` branch on `tag` to decide what `target`
 * is. Calling a method that does not match the stored target fails with a ClassCastException.
 */
package app.holder

import androidx.camera.core.Logger
import androidx.camera.video.internal.encoder.l_2
import androidx.compose.animation.core.C_2
import androidx.compose.ui.platform.t_2
import androidx.core.util.Supplier
import annotations.Annotations
import builders.BuiltDescriptor
import classes.ClassLookup
import common.ArrayCopies
import common.StateChecks
import connections.ConnectionPool
import containers.LongMap
import containers.LongMapMarkers
import crypto.KeyParameters
import defaults.AudioDefaults
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.CopyBuilder
import descriptors.DescriptorVisibility
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import elements.ClassImpl
import elements.ConstructorImpl
import elements.GetterImpl
import elements.PackageFragmentImpl
import elements.PackageViewImpl
import elements.PropertyImpl
import elements.ReceiverParameterImpl
import elements.SetterImpl
import elements.TypeAliasImpl
import elements.TypeParameterImpl
import elements.ValueParameterImpl
import fling.DecelerationConstants
import fling.FlingCalculator
import fling.FlingCurve
import fling.FlingSettings
import futures.FutureCallback
import geometry.OffsetUtil
import geometry.SizeUtil
import graph.Neighbors
import helpers.AudioConfigUtil
import helpers.SizePacking
import info.ClassInfo
import input.PointerChange
import input.PointerData
import input.PointerState
import kreflect.DescriptorContainer
import kreflect.FunctionImpl
import kreflect.MutableProperty0Impl
import kreflect.MutableProperty1Impl
import kreflect.MutableProperty2Impl
import kreflect.Property0Impl
import kreflect.Property1Impl
import kreflect.Property2Impl
import kreflect.ReflectionError
import lang.VoidValue
import modules.ModuleImpl
import names.Name
import net.SocketUtil
import platform.AudioSettingsBuilder
import platform.DrawScopeImpl
import platform.PointerInputBatch
import pointer.PointerEventResult
import recording.AudioSpec
import recording.Recorder
import recording.VideoEncoderSession
import scheduling.TaskRunner
import searching.ContainerSearch
import signers.DigestSigner
import signing.SignerHolder
import state.IntState
import app.util2.ByteArrays
import tasks.OnCanceledListener
import tasks.OnFailureListener
import tasks.OnSuccessListener
import tasks.TaskHandle
import typesystem.TypeModel
import unit.Density
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The only state shared between the interface methods is `tag` and `target`; no method reassigns
 * either after construction.
 */
class TaggedHolder : CopyBuilder, FutureCallback, DescriptorVisitor, Supplier<Any?>, Neighbors,
    OnSuccessListener, OnFailureListener, OnCanceledListener, C_2 {

    /**
     * Selects the branch in `onSuccess` and `onEncoderError`. The dedicated constructors fix it at
     * 27, 8, 29 or 20, and the other constructors take it from the caller.
     */
    @JvmField
    val tag: Int

    /**
     * The object every method casts. It stays null after the (Char, Int) constructor until a
     * caller assigns it through the field.
     */
    @JvmField
    var target: Any? = null

    /**
     * `marker` is ignored and only distinguishes this overload; `target` is left null.
     */
    constructor(marker: Char, tag: Int) {
        this.tag = tag
    }

    /**
     * Validates before storing. `params` must be non-null, every row must be non-null, the row
     * count must equal `publicKeySize`, and each row must be `publicKeyLength` bytes. For example,
     * size 3 and length 32 accept exactly three 32-byte rows. The result of `ArrayCopies.copy` is
     * stored.
     */
    constructor(params: KeyParameters?, publicKey: Array<ByteArray?>) {
        tag = 27
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (index in publicKey.indices) {
            if (publicKey[index] == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.publicKeySize) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        // The `!!` cannot throw here, because the loop above has already rejected null rows.
        for (index in publicKey.indices) {
            if (publicKey[index]!!.size != params.publicKeyLength) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        target = ArrayCopies.copy(publicKey)
    }

    /**
     * Tag 8 is the holder used by the descriptor visitor methods, which bind each reflection
     * object to this container.
     */
    constructor(container: DescriptorContainer) {
        tag = 8
        target = container
    }

    /**
     * The tag picks the target. 17 gets a latch with count 1, 19 an empty LongMap, and 28 a
     * connection pool on the shared TaskRunner measured in minutes. Any other tag gets an empty
     * HashSet. `marker` is ignored.
     */
    constructor(tag: Int, marker: Byte) {
        this.tag = tag
        when (tag) {
            17 -> target = CountDownLatch(1)
            19 -> target = LongMap(null)
            28 -> {
                val unit = TimeUnit.MINUTES
                target = ConnectionPool(TaskRunner.shared, unit)
            }
            else -> target = HashSet<Any?>()
        }
    }

    constructor(size: Int) {
        tag = 29
        target = IntState(size)
    }

    /**
     * The FlingCalculator built here, with default friction, is what `I`, `t`, `w` and `F` read.
     */
    constructor(density: Density) {
        tag = 20
        target = FlingCalculator(FlingSettings.defaultFriction, density)
    }

    /**
     * The generic form. For example, tag 4 with a Recorder routes both callbacks into the recorder
     * branches.
     */
    constructor(o: Any?, sc: Int) {
        tag = sc
        target = o
    }

    /**
     * Returns the value where the fling comes to rest. The distance is exp(rate/(rate-1) ×
     * deceleration) × friction × physicalCoefficient, given the sign of the velocity and added to
     * `initialValue`. For example, a start of 100, a negative velocity and a distance of 40 give
     * 60.
     */
    override fun I(initialValue: Float, initialVelocity: Float): Float {
        val calculator = target as FlingCalculator
        val deceleration = calculator.deceleration(initialVelocity)
        val rate = DecelerationConstants.rate
        val coefficient = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun countDownQuietly() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Every builder step returns this same holder without recording anything, so only `build()`
     * matters for the result.
     */
    override fun self(): CopyBuilder { return this }
    override fun self2(): CopyBuilder { return this }
    override fun self3(): CopyBuilder { return this }
    override fun self4(): CopyBuilder { return this }
    override fun self5(): CopyBuilder { return this }
    override fun self6(): CopyBuilder { return this }
    override fun self7(): CopyBuilder { return this }
    override fun withName(name: Name): CopyBuilder { return this }

    /**
     * Passes `kind` and its label to `a_2.m` before returning. `withModality` does the same with
     * "modality".
     */
    override fun withKind(kind: Int): CopyBuilder {
        io.ktor.client.request.a_2.m(kind, "kind")
        return this
    }

    override fun withModality(modality: Int): CopyBuilder {
        io.ktor.client.request.a_2.m(modality, "modality")
        return this
    }

    override fun withVisibility(visibility: DescriptorVisibility): CopyBuilder { return this }
    override fun withAnnotations(additionalAnnotations: Annotations): CopyBuilder { return this }
    override fun withOwner(owner: ClassDescriptor): CopyBuilder { return this }
    override fun withContextReceivers(newContextReceivers: List<*>?): CopyBuilder { return this }
    override fun withReceiver(w: ReceiverParameterImpl?): CopyBuilder { return this }
    override fun withType(type: TypeModel): CopyBuilder { return this }

    /**
     * Returns the prebuilt target whatever the earlier builder calls were.
     */
    override fun build(): FunctionDescriptor {
        return target as BuiltDescriptor
    }

    /**
     * Evicts every connection with no active calls. `noNewExchanges` is set and the socket
     * captured while holding that connection's lock, so no call can attach between the check and
     * the removal. If the pool ends up empty, its pending cleanup tasks are cancelled.
     */
    fun closeConnections() {
        val pool = target as ConnectionPool
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next()
            // Idle connections are taken out of the pool and their sockets closed.
            val socket = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    connection.noNewExchanges = true
                    connection.socket!!
                } else {
                    null
                }
            }
            // The close happens after the lock is released, so socket I/O never runs while the
            // connection is locked.
            if (socket != null) {
                SocketUtil.closeQuietly(socket)
            }
        }
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }

    /**
     * For tag 4 there must be a recording in progress. The recording is finalized with code 8 when
     * no encoding error was stored, or 6 when one was. Any other tag treats the target as a
     * VideoEncoderSession and terminates it.
     */
    override fun onEncoderError(throwable: Throwable) {
        when (tag) {
            4 -> {
                val recorder = target as Recorder
                StateChecks.checkState("In-progress recording shouldn't be null", recorder.inProgressRecording != null)
                Logger.b("Recorder", "Encodings end with error: " + throwable)
                recorder.finalizeRecording(if (recorder.encodingError == null) 8 else 6)
            }
            else -> {
                Logger.h("VideoEncoderSession", "VideoEncoder configuration failed.", throwable)
                (target as VideoEncoderSession).terminate()
            }
        }
    }

    /**
     * Tag 4 finalizes the recorder with its stored `finalizeError`. Tag 5 only casts the result.
     * Tag 16 expects `target` to be another TaggedHolder that wraps a TaskHandle, and completes
     * that handle's task. Any other tag counts down a latch.
     */
    override fun onSuccess(result: Any?) {
        when (tag) {
            4 -> {
                result as List<*>?
                Logger.b("Recorder", "Encodings end successfully.")
                val recorder = target as Recorder
                recorder.finalizeRecording(recorder.finalizeError)
            }
            5 -> {
                result as l_2?
            }
            16 -> {
                result as Void?
                ((target as TaggedHolder).target as TaskHandle).task.complete()
            }
            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Counts down whatever the tag, so this callback requires a latch target.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Resolves the audio settings. Source and format come from AudioConfigUtil. A channel count of
     * -1 falls back to 1. The sample rate is 44100 when the spec's range equals the auto range;
     * otherwise it is chosen within the range, using the range's upper bound as the preferred
     * value.
     */
    override fun get(): Any? {
        val spec = target as AudioSpec
        val source = AudioConfigUtil.resolveSource(spec)
        val format = AudioConfigUtil.resolveFormat(spec)
        var channelCount = spec.channelCount
        if (channelCount == -1) {
            Logger.b("DefAudioResolver", "Using fallback AUDIO channel count: 1")
            channelCount = 1
        } else {
            Logger.b("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount)
        }
        val autoRange = AudioSpec.autoSampleRateRange
        val range = spec.sampleRateRange
        val sampleRate: Int
        if (autoRange == range) {
            Logger.b("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz")
            sampleRate = 44100
        } else {
            sampleRate = AudioConfigUtil.selectSampleRate(range, channelCount, format, range.upper as Int)
            Logger.b("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz")
        }
        val profiles = AudioDefaults.profiles
        // The fields are first reset to -1 and then overwritten, so the last four assignments
        // decide what `build()` sees.
        val builder = AudioSettingsBuilder(7)
        builder.audioSource = -1
        builder.sampleRate = -1
        builder.channelCount = -1
        builder.audioFormat = -1
        builder.audioSource = source
        builder.audioFormat = format
        builder.channelCount = channelCount
        builder.sampleRate = sampleRate
        return builder.build()
    }

    /**
     * Maps each supertype of the class to its ClassInfo, preserving order. A supertype is skipped
     * when its original declaration is not a class descriptor, for example a type parameter, or
     * when the lookup returns null.
     */
    override fun getNeighbors(node: Any?): Iterable<*> {
        val descriptor: ClassifierDescriptor = node as ClassDescriptor
        val lookup = target as ClassLookup
        val supertypes = descriptor.typeConstructor().supertypes()
        val list = ArrayList<ClassInfo>()
        for (type in supertypes) {
            val classifier = (type as TypeModel).typeConstructor().declarationDescriptor()
            var info: ClassInfo? = null
            val original = classifier?.original()
            val classDescriptor = original as? ClassDescriptor
            if (classDescriptor != null) {
                info = lookup.lookup(classDescriptor)
            }
            if (info != null) {
                list.add(info)
            }
        }
        return list
    }

    /**
     * Shrinks the drawing area by the insets and moves the origin to the top-left inset. For
     * example, 100×80 with left 10, top 5, right 10 and bottom 5 becomes 80×70, translated by (10,
     * 5).
     */
    fun resizeBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = target as DrawScopeImpl
        val transform = scope.currentCanvas()
        val size = SizePacking.pack(
            SizeUtil.width(scope.currentSize()) - (right + left),
            SizeUtil.height(scope.currentSize()) - (bottom + top)
        )
        // Written as `!(x >= 0)` so that NaN sizes are rejected as well as negative ones.
        if (!(SizeUtil.width(size) >= 0.0f) || !(SizeUtil.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        scope.updateSize(size)
        transform.translate(left, top)
    }

    /**
     * `target` maps pointer ids to the last state of pointers that were down. For each pointer,
     * the prior state is looked up before the map is updated, so each change pairs the current
     * data with the previous batch. A pointer with no prior state reuses its current time and
     * position and reports "previously up". After the change is recorded, pointers that are down
     * are stored and lifted ones are removed.
     */
    fun convertPointerInput(input: PointerInputBatch, view: t_2): PointerEventResult {
        val pointers = input.pointers as ArrayList<*>
        val size = pointers.size
        val changes = LongMap(size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerData
            val id = data.id
            val previous = target as LongMap
            val index = ContainerSearch.binarySearch(previous.keys, previous.size, id)
            var found: Any? = null
            if (index >= 0) {
                found = previous.values[index]
                // A slot holding the deleted marker counts as a missing entry.
                if (found === LongMapMarkers.deleted) {
                    found = null
                }
            }
            val prior = found as PointerState?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (prior == null) {
                previousTime = data.uptimeMillis
                previousPosition = data.position
                previousDown = false
            } else {
                // The stored on-screen position goes through `view.C` before it becomes the
                // previous position.
                previousPosition = view.C(prior.positionOnScreen)
                previousTime = prior.uptimeMillis
                previousDown = prior.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptimeMillis, data.position, data.down, data.pressure,
                    previousTime, previousPosition, previousDown, data.type,
                    data.historical, data.scrollDelta, data.originalEventPosition
                )
            )
            if (data.down) {
                previous.put(data.id, PointerState(data.uptimeMillis, data.positionOnScreen, data.down))
            } else {
                previous.remove(data.id)
            }
        }
        return PointerEventResult(changes, input)
    }

    /**
     * Scales about `pivot` by translating to it, scaling, and translating back, so the pivot stays
     * fixed. For example, with pivot (50, 20) and a scale of 2, the point (60, 20) moves to (70,
     * 20).
     */
    fun rotateAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as DrawScopeImpl).currentCanvas()
        transform.translate(OffsetUtil.x(pivot), OffsetUtil.y(pivot))
        transform.scale(scaleX, scaleY)
        transform.translate(-OffsetUtil.x(pivot), -OffsetUtil.y(pivot))
    }

    fun translate(dx: Float, dy: Float) {
        (target as DrawScopeImpl).currentCanvas().translate(dx, dy)
    }

    /**
     * Returns the velocity per second at the given play time. Progress is elapsed ms divided by
     * the duration, or 1 when the duration is 0. velocityCoefficient × distance / duration gives
     * units per ms, and the × 1000 converts that to seconds.
     */
    override fun t(initialVelocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val info = (target as FlingCalculator).flingInfo(initialVelocity)
        val duration = info.duration
        val sample = FlingCurve.sample(if (duration > 0L) millis.toFloat() / duration else 1.0f)
        return Math.signum(info.initialVelocity) * sample.velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * Returns the position at the given play time. For example, a distance of 300, a
     * distanceCoefficient of 0.5, a negative velocity and a start of 100 give -50.
     */
    override fun w(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val info = (target as FlingCalculator).flingInfo(initialVelocity)
        val duration = info.duration
        val progress = if (duration > 0L) millis.toFloat() / duration else 1.0f
        return Math.signum(info.initialVelocity) * info.distance * FlingCurve.sample(progress).distanceCoefficient + initialValue
    }

    /**
     * The duration in milliseconds is exp(deceleration/(rate-1)) × 1000. It is truncated to a Long
     * before being scaled to nanoseconds, so the result is always a whole multiple of 1,000,000.
     */
    override fun F(initialVelocity: Float): Long {
        return (Math.exp((target as FlingCalculator).deceleration(initialVelocity) / (DecelerationConstants.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * Finishes the digest, decodes the signature with the engine and encodes the expected block
     * from the hash. Any exception during decoding or encoding yields false. Equal lengths are
     * compared in constant time. A decoded block exactly two bytes shorter takes an adjusted
     * comparison path. Any other length difference is rejected.
     */
    fun verifySignature(signature: ByteArray): Boolean {
        val signer = (target as SignerHolder).signer as DigestSigner
        val digest = signer.digest
        val size = digest.digestSize()
        val hash = ByteArray(size)
        var verified = false
        digest.doFinal(hash, 0)
        val decoded: ByteArray
        val expected: ByteArray
        try {
            decoded = signer.engine.process(signature.size, signature)
            expected = signer.encodeDigest(hash)
        } catch (e: Exception) {
            return verified
        }
        if (decoded.size == expected.size) {
            verified = ByteArrays.constantTimeEquals(decoded, expected)
        } else if (decoded.size == expected.size - 2) {
            // Both hashes sit 2 bytes before the end. For example, a 32-byte digest with a 51-byte
            // expected block and a 49-byte decoded block gives offsets 15 and 17.
            val decodedOffset = decoded.size - size - 2
            val expectedOffset = expected.size - size - 2
            // Expected bytes 1 and 3 are lowered by 2 so that the prefix comparison below matches
            // the two-byte-shorter form.
            expected[1] = (expected[1] - 2).toByte()
            expected[3] = (expected[3] - 2).toByte()
            // Differences are ORed across every byte, not returned at the first mismatch, so all
            // bytes are always examined.
            var difference = 0
            for (i in 0 until size) {
                difference = difference or (decoded[decodedOffset + i].toInt() xor expected[expectedOffset + i].toInt())
            }
            for (i in 0 until decodedOffset) {
                difference = difference or (decoded[i].toInt() xor expected[i].toInt())
            }
            if (difference == 0) {
                verified = true
            }
        } else {
            // Keeps the timing independent of the length mismatch.
            ByteArrays.constantTimeEquals(expected, expected)
        }
        return verified
    }

    override fun m(): Float {
        return 0.0f
    }

    /**
     * The visitor yields null for every descriptor kind except functions, including getters,
     * setters and constructors, and properties.
     */
    override fun visitModule(descriptor: ModuleImpl?, data: Any?): Any? {
        return null
    }

    override fun visitTypeParameter(descriptor: TypeParameterImpl?, data: Any?): Any? {
        return null
    }

    override fun visitGetter(descriptor: GetterImpl?, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitClass(descriptor: ClassImpl?, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasImpl?, data: Any?): Any? {
        return null
    }

    override fun visitConstructor(descriptor: ConstructorImpl?, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitPackageView(descriptor: PackageViewImpl?, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterImpl?, data: Any?): Any? {
        return null
    }

    /**
     * Wraps the descriptor in a FunctionImpl bound to the stored container. `data` is only cast.
     */
    override fun visitFunction(descriptor: FunctionDescriptor?, data: Any?): Any? {
        data as VoidValue?
        return FunctionImpl(target as DescriptorContainer, descriptor)
    }

    override fun visitPackageFragment(descriptor: PackageFragmentImpl?, data: Any?): Any? {
        return null
    }

    /**
     * The reflection class is chosen from the number of receivers (dispatch plus extension) and
     * from mutability. For example, a `var` declared as a member extension has both receivers, so
     * it becomes a MutableProperty2Impl.
     */
    override fun visitProperty(descriptor: PropertyImpl, data: Any?): Any? {
        data as VoidValue?
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        val isVar = descriptor.isVar
        val container = target as DescriptorContainer
        if (isVar) {
            if (receiverCount == 0) {
                return MutableProperty0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutableProperty1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutableProperty2Impl(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return Property0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return Property1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return Property2Impl(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: " + descriptor)
    }

    override fun visitValueParameter(descriptor: ValueParameterImpl?, data: Any?): Any? {
        return null
    }

    override fun visitSetter(descriptor: SetterImpl?, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }
}
