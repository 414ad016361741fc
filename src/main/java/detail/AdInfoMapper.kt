package detail

/** The bundled game config holder (config.AdInfoMapper) under the name ChatClickListener uses. */
typealias AdInfoMapper = config.AdInfoMapper
