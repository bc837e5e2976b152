/*
 * Presents byte-array slices as one ByteString, and reads, compares, hashes, digests and writes to
 * a Buffer segment by segment. In directory, entry s is the running end offset of segment s, and
 * entry segments.size + s is where that segment's bytes start in its array. Each walk starts at
 * segment(pos), used as the index of the segment covering pos. It then maps a position to an array
 * index by subtracting the previous end offset and adding that start. hex, toString and
 * toAsciiLowercase first copy everything into one array.
 */
package app.bytes

import app.bytes.internal.segment
import java.security.MessageDigest

/**
 * A byte string composed of segmented byte arrays.
 *
 * The first half of [directory] holds the cumulative end offset of each segment, the second half
 * holds the start position of each segment within its array.
 */
class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,
  @Transient @JvmField val directory: IntArray
) : ByteString(EMPTY.toByteArray()) {

  override fun base64(): String = throw NullPointerException()

  override fun hex(): String = toByteString().hex()
  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  /**
   * Feeds each slice in order, giving the digest of the joined bytes without joining them; an
   * unknown algorithm makes getInstance throw NoSuchAlgorithmException.
   */
  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      digest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
      segmentOffset = nextSegmentOffset
    }
    val digestBytes = digest.digest()!!
    return ByteString(digestBytes)
  }

  /**
   * The last running end offset is the total length; it is 7 for directory [3, 7, 5, 0].
   */
  override fun size(): Int = directory[segments.size - 1]
  override fun toByteArray(): ByteArray = internalArray()

  override fun getByte(pos: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val segment = segment(pos)
    // Example: directory [3, 7, 5, 0] means 3 bytes from index 5 of the first array, then 4 from
    // index 0 of the second; pos 4 falls in segment 1 with offset 3, so the array index is 1 - ...
    // 4 - 3 + 0 = 1.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = pos - segmentOffset
    val segmentData = segments[segment]
    return segmentData[segmentPos + directory[segments.size + segment]]
  }

  override fun internalArray(): ByteArray {
    val result = ByteArray(size())
    var segmentOffset = 0
    for (s in 0 until segments.size) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      segments[s].copyInto(result, segmentOffset, segmentPos, segmentPos + segmentSize)
      segmentOffset = nextSegmentOffset
    }
    return result
  }

  /**
   * Appends the first byteCount bytes as one Segment per segment touched, the last one cut short
   * at byteCount, then adds byteCount to buffer.size.
   */
  override fun write(buffer: Buffer, byteCount: Int) {
    var s = segment(0)
    var pos = 0
    while (pos < byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val end = minOf(byteCount, segmentOffset + segmentSize)
      val localPos = pos + segmentPos - segmentOffset

      val segment = Segment(segments[s], localPos, localPos + (end - pos), true, false)
      // An empty buffer gets a circular list of one Segment linked to itself; otherwise the new
      // one goes after the tail, head.prev.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        buffer.head!!.prev!!.push(segment)
      }

      pos = end
      s++
    }
    buffer.size += byteCount.toLong()
  }

  /**
   * Out-of-range arguments give false rather than an exception; each step compares the part of
   * segment s up to endOffset against the matching run of other.
   */
  override fun rangeEquals(offset: Int, otherOffset: Int, other: ByteArray, byteCount: Int): Boolean {
    if (offset < 0 ||
      offset > size() - byteCount ||
      otherOffset < 0 ||
      otherOffset > other.size - byteCount
    ) {
      return false
    }
    val endOffset = offset + byteCount
    var pos = offset
    var otherPos = otherOffset
    var s = segment(offset)
    while (pos < endOffset) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val count = minOf(endOffset, segmentOffset + segmentSize) - pos
      val arrayOffset = pos - segmentOffset + segmentPos
      if (!arrayRangeEquals(arrayOffset, otherPos, count, segments[s], other)) return false
      otherPos += count
      pos += count
      s++
    }
    return true
  }

  /**
   * Only this side's length is checked here; other's bounds are left to its rangeEquals.
   */
  override fun regionMatches(
    byteCount: Int,
    other: ByteString
  ): Boolean {
    if (size() - byteCount < 0) return false
    var s = segment(0)
    var pos = 0
    var otherPos = 0
    while (pos < byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val count = minOf(byteCount, segmentOffset + segmentSize) - pos
      val arrayOffset = pos - segmentOffset + segmentPos
      if (!other.rangeEquals(otherPos, arrayOffset, segments[s], count)) return false
      otherPos += count
      pos += count
      s++
    }
    return true
  }

  override fun equals(other: Any?): Boolean {
    when {
      other === this -> return true
      other is ByteString -> {
        if (other.size() != size()) return false
        if (regionMatches(size(), other)) return true
      }
    }
    return false
  }

  /**
   * A value of 0 in hash means not yet computed, so contents that hash to 0 are recomputed on each
   * call; the value equals java.util.Arrays.hashCode of the joined bytes.
   */
  override fun hashCode(): Int {
    var result = hash
    return when {
      result != 0 -> result
      else -> {
        result = 1
        var segmentOffset = 0
        for (s in segments.indices) {
          val segment = segments[s]
          val nextSegmentOffset = directory[s]
          val segmentPos = directory[s + segments.size]
          val end = segmentPos + (nextSegmentOffset - segmentOffset)
          var i = segmentPos
          while (i < end) {
            result = 31 * result + segment[i]
            i++
          }
          segmentOffset = nextSegmentOffset
        }

        hash = result
        result
      }
    }
  }

  override fun toString() = toByteString().toString()

  private fun toByteString() = ByteString(internalArray())
}
