package app.ads.internal;

public abstract class NumericBinaryExpression extends BinaryExpression {
   public NumericBinaryExpression( final Expression left, final Expression right ) {
      super( left, right );
   }

   public abstract Number apply( final Number first, final Number second );

   @Override
   public final ExpressionResult evaluate( final EvaluationContext jsonContext, final EvaluationScope jsonPredicate ) {
      return new ExpressionResult( this.apply( this.leftOperand.resolve( jsonContext, jsonPredicate ).getValue(), this.rightOperand.resolve( jsonContext, jsonPredicate ).getValue() ) );
   }
}
