/*
 * Wraps one FileStorage instance in its own type and exposes it unchanged.
 */
package app.demo2

import app.storage.FileStorage

class FileStorageHolder(val fileStorage: FileStorage)
