/*
 * Bundles many unrelated callbacks into one class: each constructor fixes kind and fills delegate,
 * and nearly every method casts delegate to the one type its behaviour needs. A method therefore
 * only works on an instance built for it, and otherwise fails with a ClassCastException or
 * NullPointerException. The work spans a cached Pascal-triangle binomial, camera image packets
 * turned into JPEG byte packets, Parcel writes and X.509 parsing. It also forwards animation,
 * menu, preview, key-listener and lifecycle callbacks. Some constructors nest a second adapter as
 * delegate, and b hands a new kind-12 adapter around itself to t.k_2, so that adapter's failure
 * path reaches the same encoder.
 */
package adapter2;

import dispatch.DispatchCallback;

import app.collections.PreconditionUtil;

import util2.YuvJpegEncoder;

import Z2.e_2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Rational;
import android.util.Size;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.j0;
import androidx.appcompat.widget.o_2;
import androidx.appcompat.widget.z_2;
import androidx.camera.core.I_2;
import androidx.camera.core.O_2;
import androidx.camera.core.P_2;
import androidx.camera.core.T_2;
import androidx.camera.core.U_2;
import androidx.camera.core.b0_2;
import androidx.camera.core.imagecapture.k_2;
import androidx.camera.core.impl.utils.p;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.o0_2;
import androidx.camera.video.internal.encoder.y_2;
import androidx.camera.view.i_2;
import androidx.camera.view.j_2;
import androidx.camera.view.u_2;
import androidx.compose.animation.core.B_2;
import androidx.compose.animation.core.D_2;
import androidx.compose.animation.core.F0_2;
import androidx.compose.animation.core.q_2;
import androidx.compose.animation.core.r_2;
import androidx.compose.animation.core.s_2;
import androidx.compose.material3.x1_2;
import androidx.core.view.accessibility.g_2;
import androidx.emoji2.text.h;
import androidx.emoji2.viewsintegration.d_2;
import androidx.lifecycle.C_2;

import g1.t_2;

import i.f_2;
import i.m_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import m1.n_2;

import t.c_2;

import app.cert.holder.CertificateHolder;

import path.PathBuilder;

// The behaviour is selected by kind; delegate holds the object that kind works on.
public class MultiTypeAdapter
        implements Combinatorial, m_2, f_2, z_2, T_2, c_2, b0_2, r_2, F0_2, t_2, C_2 {
    /**
     * Chosen once per instance; after construction only U, b, get and toString branch on it, e.g.
     * 7 makes U close the delegate, 16 makes get return a D_2 and 0 makes toString report
     * combin(n, r).
     */
    public final int kind;
    /**
     * Not final; its runtime type must match the cast in whichever method is called, and the
     * constructor taking a boolean leaves it null.
     */
    public Object delegate;

    /**
     * Stores only kind; the boolean is not read and delegate stays null, so only methods that
     * never touch delegate, such as matchesType or toString, can be used on this instance.
     */
    public MultiTypeAdapter(final int kind, boolean handle) {
        this.kind = kind;
    }

    public MultiTypeAdapter(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds kind 15, with delegate holding an s_2 arc for every value pair in every segment
     * between consecutive times; values needs one row per time, because segment k reads its start
     * values from values[k] and its end values from values[k + 1].
     */
    public MultiTypeAdapter(final int[] modes, final float[] times, final float[][] values) {
        this.kind = 15;
        final int segmentCount = times.length - 1;
        final s_2[][] segments = new s_2[segmentCount][];
        // Both persist across segments: mode 3 flips whatever arc direction the last mode 1, 2 or
        // 3 left, e.g. modes {1, 3, 3} give 1, 2, 1, and an unknown mode value keeps the previous
        // segment's mode.
        int arcMode = 1;
        int mode = 1;
        for (int segment = 0; segment < segmentCount; ++segment) {
            // Modes 1 to 3 pick the arc direction (3 flips the previous one); 0, 4 and 5 map to fixed modes.
            switch (modes[segment]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    arcMode = 1;
                    mode = arcMode;
                    break;
                case 2:
                    arcMode = 2;
                    mode = arcMode;
                    break;
                case 3:
                    arcMode = arcMode != 1 ? 1 : 2;
                    mode = arcMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            final float[] segmentValues = values[segment];
            final int half = segmentValues.length / 2;
            // Rounds half the row length up, so a row of 4 values gives 2 arcs, each taking two
            // adjacent values.
            final int pairCount = segmentValues.length % 2 + half;
            final s_2[] arcs = new s_2[pairCount];
            for (int pair = 0; pair < pairCount; ++pair) {
                // Pair p reads values 2p and 2p + 1, e.g. pair 1 uses indices 2 and 3 of both
                // rows.
                final int offset = pair * 2;
                arcs[pair] = new s_2(mode, times[segment], times[segment + 1], values[segment][offset],
                        values[segment][offset + 1], values[segment + 1][offset], values[segment + 1][offset + 1]);
            }
            segments[segment] = arcs;
        }
        // Indexed as [segment][pair].
        this.delegate = segments;
    }

    /**
     * Kind 26 wraps this in a g_2; every other kind gets a fresh Z2.f_2, which binomial casts and
     * keeps its row cache in, so binomial needs an instance from this constructor with a kind
     * other than 26.
     */
    public MultiTypeAdapter(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.delegate = new Z2.f_2();
                break;
            }
            case 26: {
                this.delegate = new g_2(this);
            }
        }
    }

    /**
     * Any kind but 27 gets a nested kind-27 adapter on the same view, whose delegate is the
     * f0.t_2; wrapKeyListener and setEmojiEnabled reach through both levels, so they need the
     * outer form.
     */
    public MultiTypeAdapter(final o_2 view, final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.delegate = new MultiTypeAdapter(view, 27);
                break;
            }
            case 27: {
                this.delegate = new f0.t_2(view);
            }
        }
    }

    /**
     * Kind 11; extractImageBytes casts this n0.g_2 and reads its field c as the
     * IncorrectJpegMetadataQuirk that turns on header scanning.
     */
    public MultiTypeAdapter(final PathBuilder builder) {
        this.kind = 11;
        this.delegate = new n0.g_2(builder, 21);
    }

    public MultiTypeAdapter(final androidx.appcompat.widget.C_2 textView) {
        this.kind = 28;
        this.delegate = new androidx.emoji2.viewsintegration.f_2(textView);
    }

    /**
     * Kind 18: with no threshold vector the inner animation is a kind-16 adapter built from the
     * same damping ratio and stiffness, otherwise a PathBuilder that also takes the vector; e, i,
     * t and u forward to the X1.g_2 wrapper and a only checks it.
     */
    public MultiTypeAdapter(final float dampingRatio, final float stiffness, final q_2 thresholdVector) {
        this.kind = 18;
        final r_2 animations = (thresholdVector == null) ? new MultiTypeAdapter(dampingRatio, stiffness)
                : new PathBuilder(dampingRatio, stiffness, thresholdVector);
        this.delegate = new X1.g_2(animations);
    }

    /**
     * Kind 16, whose get returns this D_2; the third argument is fixed at 0.01f.
     */
    public MultiTypeAdapter(final float dampingRatio, final float stiffness) {
        this.kind = 16;
        this.delegate = new D_2(dampingRatio, stiffness, 0.01f);
    }

    private void handleError(final Throwable cause) {
    }

    /**
     * Encodes the image inside the crop rectangle to JPEG, reads Exif back from those bytes and
     * describes the result in cropped coordinates; encoder and Exif failures surface as P_2 with
     * the original cause attached.
     */
    public static y.b_2 encodeYuvToJpeg(final androidx.camera.core.imagecapture.b_2 input) throws P_2 {
        final y.b_2 packet = input.a;
        final U_2 image = (U_2) packet.a;
        final Rect cropRect = packet.e;
        byte[] jpegBytes;
        try {
            jpegBytes = YuvJpegEncoder.encode(image, cropRect, input.b, packet.f);
        } catch (x.a_2 cause) {
            throw new P_2("Failed to encode the image to JPEG.", cause);
        }
        androidx.camera.core.impl.utils.f_2 exif;
        try {
            final ByteArrayInputStream stream = new ByteArrayInputStream(jpegBytes);
            exif = new androidx.camera.core.impl.utils.f_2(new androidx.exifinterface.media.g_2(stream));
        } catch (IOException cause) {
            throw new P_2("Failed to extract Exif from YUV-generated JPEG", cause);
        }
        // The output only covers the crop area, so size and rectangle start at the origin, e.g. a
        // crop of (100, 50, 740, 530) yields 640 x 480 and Rect(0, 0, 640, 480).
        final Size size = new Size(cropRect.width(), cropRect.height());
        final Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
        final Matrix sensorMatrix = packet.g;
        final RectF normalizedRect = p.a;
        // Copies packet.g so the input's matrix is left as is, then shifts by the crop origin;
        // with that crop a sensor point (100, 50) maps to (0, 0).
        final Matrix matrix = new Matrix(sensorMatrix);
        matrix.postTranslate(-cropRect.left, -cropRect.top);
        // Format is fixed at 256 whatever the input format was; packet.f and packet.h pass through
        // unchanged.
        return new y.b_2(jpegBytes, exif, 256, size, rect, packet.f, matrix, packet.h);
    }

    /**
     * Requires delegate to be a Parcel; writeByte2 shares that rule and writeLong uses both.
     */
    public void writeFloat2(final float value) {
        ((Parcel) this.delegate).writeFloat(value);
    }

    // Writes a type tag (0, 1 or 2), then the value unless the tag is 0.
    public void writeLong(final long value) {
        final long type = n_2.b(value);
        final boolean unspecified = m1.o_2.a(type, 0L);
        int typeCode = 0;
        if (!unspecified) {
            // Only these two type values get nonzero tags.
            if (m1.o_2.a(type, 4294967296L)) {
                typeCode = 1;
            } else if (m1.o_2.a(type, 8589934592L)) {
                typeCode = 2;
            }
        }
        writeByte2((byte) typeCode);
        // The type is read again from value, and the float, n_2.c of the value, is written
        // whenever that type is nonzero.
        if (!m1.o_2.a(n_2.b(value), 0L)) {
            writeFloat2(n_2.c(value));
        }
    }

    public androidx.core.view.accessibility.f_2 getAccessibilityNodeProvider() {
        return null;
    }

    /**
     * Decodes the holder's encoded bytes with the X.509 factory of the provider named BC; an
     * IOException becomes a9.b_2 and a missing provider a9.a_2, each keeping the cause in field b,
     * and these plus any CertificateException are rethrown unchecked through sneakyThrow.
     */
    public X509Certificate parseCertificate(final CertificateHolder certificateHolder) {
        try {
            try {
                ((r2.g_2) this.delegate).getClass();
                return (X509Certificate) CertificateFactory.getInstance("X.509", "BC")
                        .generateCertificate(new ByteArrayInputStream(certificateHolder.holder.getEncoded()));
            } catch (IOException cause) {
                final a9.b_2 parsingError = new a9.b_2(io.ktor.client.request.a_2.g(cause,
                        new StringBuilder("exception parsing certificate: ")));
                parsingError.b = cause;
                throw parsingError;
            } catch (NoSuchProviderException cause) {
                final a9.a_2 providerError = new a9.a_2("cannot find required provider:" + cause.getMessage());
                providerError.b = cause;
                throw providerError;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * NumberKeyListener instances, existing d_2 wrappers and null come back unchanged, and any
     * other listener is wrapped in a new d_2, so passing a result back in never nests d_2 in d_2;
     * the nested f0.t_2 is only touched for non-number listeners.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            ((f0.t_2) ((MultiTypeAdapter) this.delegate).delegate).getClass();
            if (!(listener instanceof d_2)) {
                if (listener == null) {
                    listener = null;
                } else {
                    if (!(listener instanceof NumberKeyListener)) {
                        listener = new d_2(listener);
                    }
                }
            }
        }
        return listener;
    }

    public boolean performAction(final int id, final int action, final Bundle arguments) {
        return false;
    }

    /**
     * Copies plane 0 of the image into an array and returns it with the requested format; when the
     * n0.g_2 delegate carries the quirk, the copy may be trimmed to start at a later FF D8 first.
     */
    public y.b_2 extractImageBytes(final androidx.camera.core.imagecapture.b_2 input, final int format) {
        final y.b_2 packet = input.a;
        final U_2 image = (U_2) packet.a;
        final IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) ((n0.g_2) this.delegate).c;
        int start = 0;
        byte[] bytes;
        if (quirk != null) {
            final ByteBuffer buffer = image.getPlanes()[0].h();
            final int capacity = buffer.capacity();
            bytes = new byte[capacity];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
            // Walks the segment headers; if they don't lead to the start of scan (FF DA),
            // the data is cut to begin at the next FF D8 found after the first two bytes.
            int searchPos = 2;
            int markerPos = 2;
            while (true) {
                byte marker;
                // A marker needs four bytes: FF, its type and a two-byte big-endian length; if the
                // walk runs off the data or meets a byte other than FF, the search below runs from
                // index 2.
                if (markerPos + 4 <= capacity && (marker = bytes[markerPos]) == -1) {
                    if (marker != -1 || bytes[markerPos + 1] != -38) {
                        // Skips the marker and its segment: a length of 0x0010 at index 2 moves
                        // the next check to 2 + 16 + 2 = 20.
                        markerPos += ((bytes[markerPos + 2] & 0xff) << 8 | bytes[markerPos + 3] & 0xff) + 2;
                        continue;
                    }
                } else {
                    while (true) {
                        final int next = searchPos + 1;
                        // No FF D8 pair found, so the untrimmed copy is kept.
                        if (next > capacity) {
                            start = -1;
                            break;
                        }
                        // Bytes are signed, so -1 is FF and -40 is D8.
                        if (bytes[searchPos] == -1 && bytes[next] == -40) {
                            start = searchPos;
                            break;
                        }
                        searchPos = next;
                    }
                    if (start == -1) {
                        break;
                    }
                }
                // Reached either with start found by the search, or with start still 0 when the
                // walk meets FF DA, in which case only the bytes past limit are dropped.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
        } else {
            // Without the quirk the full plane buffer is copied as is.
            final ByteBuffer buffer = image.getPlanes()[0].h();
            bytes = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
        }
        // Exif, crop and the remaining fields are reused from the input packet; only bytes and
        // format change.
        final androidx.camera.core.impl.utils.f_2 exif = packet.b;
        Objects.requireNonNull(exif);
        return new y.b_2(bytes, exif, format, packet.d, packet.e, packet.f, packet.g, packet.h);
    }

    /**
     * Only a change of the flag does anything: the watcher's init callback, if set, is first
     * removed from the h instance's callback collection under its write lock, then on enabling the
     * current load state is pushed to watcher.b.
     */
    public void setEmojiEnabled(final boolean enabled) {
        final androidx.emoji2.viewsintegration.g_2 watcher = (androidx.emoji2.viewsintegration.g_2)
                ((f0.t_2) ((MultiTypeAdapter) this.delegate).delegate).n;
        if (watcher.n != enabled) {
            if (watcher.c != null) {
                final h emojiCompat = h.a();
                final androidx.emoji2.text.f_2 callback = watcher.c;
                Objects.requireNonNull(emojiCompat);
                PreconditionUtil.checkNotNull(callback, "initCallback cannot be null");
                final ReentrantReadWriteLock lock = emojiCompat.a;
                lock.writeLock().lock();
                try {
                    emojiCompat.b.remove(callback);
                } finally {
                    // Unlocking in finally means a failing remove cannot leave the write lock
                    // held.
                    lock.writeLock().unlock();
                }
            }
            watcher.n = enabled;
            if (enabled) {
                final int loadState = h.a().b();
                androidx.emoji2.viewsintegration.g_2.a(watcher.b, loadState);
            }
        }
    }

    /**
     * getAndSet(null) consumes the pending value, so a second call finds null and does nothing; H
     * runs only when the taken value differs from E().
     */
    public void releaseSurface() {
        final O_2 capture = (O_2) this.delegate;
        final AtomicReference lock = capture.p_2;
        synchronized (lock) {
            final Integer pending = (Integer) capture.p_2.getAndSet(null);
            if (pending != null && pending != capture.E()) {
                capture.H();
            }
        }
    }

    /**
     * Failure path: kinds 7 and 8 close their delegate, 10 ignores the error, 12 reports to the
     * encoder reached through the outer adapter, and every other kind reports to its own y_2 with
     * a fixed message and code 0.
     */
    @Override
    public void U(final Throwable error) {
        try {
            switch (this.kind) {
                case 7:
                    ((U_2) this.delegate).close();
                    return;
                case 8:
                    ((I_2) this.delegate).close();
                    return;
                case 10:
                    break;
                case 12: {
                    final MultiTypeAdapter outer = (MultiTypeAdapter) this.delegate;
                    // Codec errors are reported with code 1 and the codec's message; anything else
                    // goes with code 0 and its own message.
                    if (error instanceof MediaCodec.CodecException) {
                        final y_2 encoder = (y_2) outer.delegate;
                        final MediaCodec.CodecException codecError = (MediaCodec.CodecException) error;
                        encoder.b(codecError.getMessage(), 1, codecError);
                        break;
                    }
                    ((y_2) outer.delegate).b(error.getMessage(), 0, error);
                    break;
                }
                default:
                    ((y_2) this.delegate).b("Unable to acquire InputBuffer.", 0, error);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws if delegate is null or not an X1.g_2; otherwise always returns false.
     */
    @Override
    public boolean a() {
        ((X1.g_2) this.delegate).getClass();
        return false;
    }

    /**
     * Success path: kinds 7, 8 and 12 ignore the result and 10 runs its y.g_2; the default kind
     * treats the result as an encoder input buffer, stamps and submits it, and registers a
     * callback for its completion.
     */
    @Override
    public void b(final Object result) {
        switch (this.kind) {
            case 7: {
                return;
            }
            case 8: {
                return;
            }
            case 10: {
                ((y.g_2) this.delegate).run();
                return;
            }
            case 12: {
                return;
            }
            default: {
                final androidx.camera.video.internal.encoder.z_2 inputBuffer =
                        (androidx.camera.video.internal.encoder.z_2) result;
                final y_2 encoder = (y_2) this.delegate;
                encoder.q.getClass();
                final long timestamp = k_2.p();
                // The submitted-or-canceled flag is checked before each write, so a buffer already
                // in that state is never changed.
                if (inputBuffer.f.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                // The timestamp must be non-negative.
                PreconditionUtil.checkArgument(timestamp >= 0L);
                inputBuffer.g = timestamp;
                if (inputBuffer.f.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                inputBuffer.h = true;
                inputBuffer.b();
                // Registers a new kind-12 adapter wrapping this one, passed with encoder.h; its U
                // reaches this adapter's y_2 through two delegate hops.
                t.k_2.a(t.k_2.f(inputBuffer.d), new MultiTypeAdapter(this, 12), encoder.h);
                return;
            }
        }
    }

    /**
     * Preview surface request: when o_2.e() is false the call is handed to a_2.g(context).execute
     * as a kind-18 s_2 wrapping this and the request, and returns, so everything below runs only
     * where o_2.e() holds.
     */
    @Override
    public void c(final o0_2 request) {
        if (!androidx.camera.core.impl.utils.o_2.e()) {
            androidx.core.content.a_2.g(((i_2) this.delegate).getContext())
                    .execute(new androidx.camera.core.imagecapture.s_2(this, 18, request));
            return;
        }
        androidx.camera.core.c_2.b("PreviewView", "Surface requested by Preview.");
        // Records camera.n() into C, then stores the crop rectangle into the transformation under
        // the transformation's own lock.
        final androidx.camera.core.impl.C_2 camera = request.e;
        ((i_2) this.delegate).C = camera.n();
        final androidx.camera.view.k_2 transformation = ((i_2) this.delegate).B;
        final Rect cropRect = camera.g().c();
        Objects.requireNonNull(transformation);
        new Rational(cropRect.width(), cropRect.height());
        synchronized (transformation) {
            transformation.b = cropRect;
        }
        // DispatchCallback kind 4 gets the camera and request before the implementation is chosen.
        request.c(androidx.core.content.a_2.g(((i_2) this.delegate).getContext()),
                new DispatchCallback(this, camera, request, 4));
        final i_2 previewView = (i_2) this.delegate;
        final j_2 implementation = previewView.c;
        final androidx.camera.view.f_2 mode = previewView.b;
        // The current implementation is kept only when it is already an s_2 and i_2.b returns
        // false; otherwise it is replaced.
        if (!(implementation instanceof androidx.camera.view.s_2) || i_2.b(request, mode)) {
            final i_2 owner = (i_2) this.delegate;
            j_2 replacement;
            if (i_2.b(request, owner.b)) {
                final i_2 parent = (i_2) this.delegate;
                // The u_2 starts with i false and a fresh empty AtomicReference in k.
                final u_2 textureImplementation = new u_2(parent, parent.p_2);
                replacement = textureImplementation;
                textureImplementation.i = false;
                textureImplementation.k = new AtomicReference<>();
            } else {
                final i_2 parent = (i_2) this.delegate;
                replacement = new androidx.camera.view.s_2(parent, parent.p_2);
            }
            owner.c = replacement;
        }
        final i_2 current = (i_2) this.delegate;
        // A new stream observer is built per request from the latest implementation, published in
        // A, registered on camera.f() and, with DispatchCallback kind 5, tied to the
        // implementation's e.
        final androidx.camera.view.b_2 streamObserver = new androidx.camera.view.b_2(camera.n(), current.r, current.c);
        ((i_2) this.delegate).A.set(streamObserver);
        camera.f().p(androidx.core.content.a_2.g(((i_2) this.delegate).getContext()), streamObserver);
        ((i_2) this.delegate).c.e(request, new DispatchCallback(this, streamObserver, camera, 5));
        final i_2 container = (i_2) this.delegate;
        // Adds view n only when it is not already a child, so repeated requests don't add it
        // twice.
        if (container.indexOfChild(container.n) == -1) {
            container.addView(container.n);
        }
        ((i_2) this.delegate).getClass();
    }

    /**
     * When the closed menu is an i.r_2, c(false) is called on what w.j() returns, before the
     * presenter's callback q, if any, is told.
     */
    @Override
    public void d(final i.h menu, final boolean allMenusAreClosing) {
        if (menu instanceof i.r_2) {
            ((i.r_2) menu).w.j().c(false);
        }
        final m_2 callback = ((androidx.appcompat.widget.k_2) this.delegate).q;
        if (callback != null) {
            callback.d(menu, allMenusAreClosing);
        }
    }

    @Override
    public long e(final q_2 start, final q_2 end, final q_2 velocity) {
        return ((X1.g_2) this.delegate).e(start, end, velocity);
    }

    @Override
    public boolean matchesType(final int valueType) {
        return valueType == 2;
    }

    @Override
    public int g() {
        return ((Image.Plane) this.delegate).getRowStride();
    }

    /**
     * The index is ignored; kind 16 casts to D_2 so a wrong delegate fails here, and other kinds
     * return the delegate as a B_2.
     */
    @Override
    public B_2 get(final int index) {
        switch (this.kind) {
            default: {
                return (B_2) this.delegate;
            }
            case 16: {
                return (D_2) this.delegate;
            }
        }
    }

    @Override
    public ByteBuffer h() {
        return ((Image.Plane) this.delegate).getBuffer();
    }

    @Override
    public q_2 i(final long playTime, final q_2 start, final q_2 end, final q_2 velocity) {
        return ((X1.g_2) this.delegate).i(playTime, start, end, velocity);
    }

    /**
     * Moves offsets at or past c back: by 1 below n, by 2 up to p_2 + 1, and clamps anything
     * beyond to p_2. With c = 2, n = 5, p_2 = 8: 1 stays 1, 4 becomes 3, 8 becomes 6, 10 becomes
     * 8.
     */
    @Override
    public int j(int offset) {
        final x1_2 mapping = (x1_2) this.delegate;
        if (offset > mapping.c - 1) {
            if (offset <= mapping.n - 1) {
                --offset;
            } else {
                final int limit = mapping.p_2;
                if (offset <= limit + 1) {
                    offset -= 2;
                } else {
                    offset = limit;
                }
            }
        }
        return offset;
    }

    /**
     * Truncates args[0] and args[1] to n and r and ignores index; a negative value or r > n gives
     * 0, e.g. {3, 5} gives 0 and {5, 2} gives 10.
     */
    @Override
    public double binomial(final double[] args, final int index) {
        final int n = (int) args[0];
        final int r = (int) args[1];
        final Z2.f_2 function = (Z2.f_2) this.delegate;
        Objects.requireNonNull(function);
        double result;
        if (n >= 0 && r >= 0 && r <= n) {
            // Rows of Pascal's triangle are cached, each holding only its first half.
            final e_2 cache = function.a;
            final double[][] rows = cache.a;
            // Grows to the larger of n + 1 rows and twice the old length plus one, e.g. a 10-row
            // cache asked for n = 12 grows to 21 rows, and for n = 40 to 41.
            if (n >= rows.length) {
                final int doubledLength = rows.length * 2;
                double[][] grown;
                if (n > doubledLength) {
                    grown = new double[n + 1][];
                } else {
                    grown = new double[doubledLength + 1][];
                }
                int copied = 0;
                double[][] current;
                // Old rows are reused; only the new rows are computed.
                while (true) {
                    current = cache.a;
                    if (copied >= current.length) {
                        break;
                    }
                    grown[copied] = current[copied];
                    ++copied;
                }
                for (int row = current.length; row < grown.length; ++row) {
                    // Row k keeps columns 0 to k / 2.
                    final double[] values = grown[row] = new double[row / 2 + 1];
                    values[0] = 1.0;
                    for (int column = 1; column < grown[row].length; ++column) {
                        final double[] previous = grown[row - 1];
                        final double left = previous[column - 1];
                        // When the previous row lacks this column, its mirror equals the left
                        // neighbour, so the sum is left * 2: row 3 holds [1, 3], giving row 4 as
                        // [1, 4, 6].
                        grown[row][column] = column < previous.length ? left + previous[column] : left * 2.0;
                    }
                }
                cache.a = grown;
            }
            // Mirrors r into the stored half, e.g. n = 5, r = 4 reads column 1, which holds 5.
            final int column = r * 2 > n ? n - r : r;
            result = cache.a[n][column];
        } else {
            result = 0.0;
        }
        return result;
    }

    @Override
    public void l(final int state) {
    }

    @Override
    public int m() {
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    /**
     * Returns false for the presenter's own menu n; otherwise forwards to callback q, returning
     * false if there is none. The getClass calls only check for null.
     */
    @Override
    public boolean n(final i.h subMenu) {
        final androidx.appcompat.widget.k_2 presenter = (androidx.appcompat.widget.k_2) this.delegate;
        if (subMenu == presenter.n) {
            return false;
        }
        ((i.r_2) subMenu).x.getClass();
        presenter.getClass();
        final m_2 callback = presenter.q;
        return callback != null && callback.n(subMenu);
    }

    @Override
    public void o(final int state) {
    }

    /**
     * Returns false when T is null or the list reached through it is empty.
     */
    @Override
    public boolean onMenuItemSelected(final i.h menu, final MenuItem menuItem) {
        final androidx.appcompat.widget.n_2 listener = ((ActionMenuView) this.delegate).T;
        if (listener != null) {
            final Iterator iterator = ((CopyOnWriteArrayList) ((j0) listener).b.c1.a).iterator();
            if (iterator.hasNext()) {
                ((androidx.fragment.app.h) iterator.next()).getClass();
                throw null;
            }
        }
        return false;
    }

    /**
     * Forwards to O only when it is set.
     */
    @Override
    public void onMenuModeChange(final i.h menu) {
        final ActionMenuView actionMenuView = (ActionMenuView) this.delegate;
        final j0 callback = actionMenuView.O;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public int p(int offset) {
        final x1_2 mapping = (x1_2) this.delegate;
        if (offset >= mapping.c) {
            if (offset < mapping.n) {
                ++offset;
            } else {
                final int limit = mapping.p_2;
                if (offset <= limit) {
                    offset += 2;
                } else {
                    offset = limit + 2;
                }
            }
        }
        return offset;
    }

    @Override
    public void r(final int position, final float positionOffset) {
    }

    /**
     * Null values are ignored; a non-null value while fragment.G is set throws.
     */
    @Override
    public void s(final Object value) {
        if ((androidx.lifecycle.t_2) value != null) {
            final androidx.fragment.app.c_2 fragment = (androidx.fragment.app.c_2) this.delegate;
            if (fragment.G) {
                throw new IllegalStateException("Fragment " + fragment
                        + " did not return a View from onCreateView() or this was called before onCreateView().");
            }
        }
    }

    @Override
    public q_2 t(final q_2 start, final q_2 end, final q_2 velocity) {
        return ((X1.g_2) this.delegate).t(start, end, velocity);
    }

    /**
     * Kind 0 names the binomial function; every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                return "combin(n, r)";
            }
        }
    }

    /**
     * Like e, i and t, forwards straight to the X1.g_2 wrapper.
     */
    @Override
    public q_2 u(final long playTime, final q_2 start, final q_2 end, final q_2 velocity) {
        return ((X1.g_2) this.delegate).u(playTime, start, end, velocity);
    }

    public void onCustomAction(final int id, final androidx.core.view.accessibility.f_2 node, final String key, final Bundle bundle) {
    }

    /**
     * Formats 256 and 4101 are copied by extractImageBytes, 35 goes through encodeYuvToJpeg, and
     * any other throws IllegalArgumentException; the image is closed on every path, on failure
     * before the rethrow and on success only after the output packet is built.
     */
    public Object processImage(final Object input) throws Exception {
        try {
            final androidx.camera.core.imagecapture.b_2 request = (androidx.camera.core.imagecapture.b_2) input;
            final y.b_2 packet = request.a;
            int format;
            try {
                format = packet.c;
            } catch (Throwable error) {
                ((U_2) packet.a).close();
                throw error;
            }
            final Object image = packet.a;
            y.b_2 output;
            try {
                if (format != 35) {
                    if (format != 256 && format != 4101) {
                        throw new IllegalArgumentException("Unexpected format: " + format);
                    }
                    output = extractImageBytes(request, format);
                } else {
                    output = encodeYuvToJpeg(request);
                }
            } catch (Throwable error) {
                ((U_2) packet.a).close();
                throw error;
            }
            ((U_2) image).close();
            return output;
        } catch (Throwable thrown) {
            // Checked exceptions from either step leave unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public androidx.core.view.accessibility.f_2 findVirtualNode(final int id) {
        return null;
    }

    public void writeByte2(final byte value) {
        ((Parcel) this.delegate).writeByte(value);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the erased cast does no check, so the
        // original throwable leaves unchanged; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
