package strategy

/**
 * The strategy SuppressionHelper gives when no other is set.
 */
class DefaultSuppressionStrategy : SuppressionStrategy
