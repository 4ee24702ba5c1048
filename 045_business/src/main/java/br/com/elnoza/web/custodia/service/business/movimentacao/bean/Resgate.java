package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;

/**
 * Pairs the application movement with the redemption movement that consumes it. Both start null
 * and are held by reference.
 */
public class Resgate implements Serializable{

   /**
    * serialVersionUID
    */
   private static final long serialVersionUID = 1333110737088558380L;

   /**
    * The original application being redeemed from.
    */
   private Movimento movimentoAplicacao;
   
   /**
    * The redemption movement itself.
    */
   private Movimento movimentoResgate;

   /**
    * @return the movimentoAplicacao
    */
   public Movimento getMovimentoAplicacao() {
      return movimentoAplicacao;
   }

   /**
    * @param pMovimentoAplicacao the movimentoAplicacao to set
    */
   public void setMovimentoAplicacao(Movimento pMovimentoAplicacao) {
      this.movimentoAplicacao = pMovimentoAplicacao;
   }

   /**
    * @return the movimentoResgate
    */
   public Movimento getMovimentoResgate() {
      return movimentoResgate;
   }

   /**
    * @param pMovimentoResgate the movimentoResgate to set
    */
   public void setMovimentoResgate(Movimento pMovimentoResgate) {
      this.movimentoResgate = pMovimentoResgate;
   }
   
}
