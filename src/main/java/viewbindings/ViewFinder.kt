package viewbindings

/** The app's context helpers under the name these callers use. */
typealias ViewFinder = wrapper.ViewFinder
