package app.ads.internal;

public abstract class NumericBinaryExpression extends BinaryExpression {
   public NumericBinaryExpression( final Expression left, final Expression right ) {
      super( left, right );
   }

   public abstract Number apply( final Number first, final Number second );

   @Override
   public final ExpressionResult evaluate( final EvaluationContext context, final EvaluationScope scope ) {
      return new ExpressionResult( this.apply( this.leftOperand.resolve( context, scope ).getValue(), this.rightOperand.resolve( context, scope ).getValue() ) );
   }
}
