package app.util2

import text.PackageName

// Strips [parent] from the front of this name; names outside [parent] come back unchanged.
public fun PackageName.relativeTo(parent: PackageName): PackageName {
    // The '.' check keeps "a.bc" from counting as inside "a.b".
    if (this == parent || parent.isRoot ||
        asString().startsWith(parent.asString(), false) &&
        asString()[parent.asString().length] == '.'
    ) {
        // For example, "a.b.c" relative to "a.b" gives "c", and equal names give ROOT.
        return if (parent.isRoot) this else if (this == parent) PackageName.ROOT else PackageName(
            asString().substring(parent.asString().length + 1)
        )
    }

    return this
}
