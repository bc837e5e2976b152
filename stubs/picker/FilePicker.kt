// activity's ActivityResultLauncher (c.h) under the name picker.FilePicker, as the setup wizard's
// lowered code types its logo picker.
package picker

typealias FilePicker = c.h
