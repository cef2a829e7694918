package io.dalrafen.v3io.api.internal

object AttributeNames {
  /**
   * The attribute that holds an item's key.
   */
  val name = "__name"
}
