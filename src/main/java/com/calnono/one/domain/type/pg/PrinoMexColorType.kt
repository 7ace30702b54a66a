package com.calnono.one.domain.type.pg

/** A background colour of a global position layout (EvmeViaModel.pgBackgroundColor maps each layout to one). */
interface PrinoMexColorType
