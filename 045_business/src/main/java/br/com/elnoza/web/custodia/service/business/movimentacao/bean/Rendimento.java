package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable bean for one income entry, holding current and complementary amounts with their
 * rates. It reuses the same serialVersionUID value as PosicaoNota.
 */
public class Rendimento implements Serializable {

   /** serialVersionUID */
   private static final long serialVersionUID = 9014365395803811372L;
   
   /**
    * Code that identifies the kind of income. Nothing checks it against a list of allowed codes.
    */
   private String codigoRendimento;
   
   /**
    * The complementary and current amounts are kept in pairs with their rates. Nothing in this
    * class works out the IR amounts from rate times income.
    */
   private BigDecimal valorRendimentoComplementar;
   
   private BigDecimal valorRendimentoAtual;
   
   /**
    * A rate applied to the current income. Its scale and units are set by whoever fills the bean.
    */
   private BigDecimal aliquotaAtual;
   
   private BigDecimal aliquotaComplementar;
   
   private BigDecimal valorRendimentoIRComplementar;
   
   private BigDecimal valorRendimentoIRAtual;

   /**
    * @return the codigoRendimento
    */
   public String getCodigoRendimento() {
      return codigoRendimento;
   }

   /**
    * @param pCodigoRendimento the codigoRendimento to set
    */
   public void setCodigoRendimento(String pCodigoRendimento) {
      this.codigoRendimento = pCodigoRendimento;
   }

   /**
    * @return the valorRendimentoComplementar
    */
   public BigDecimal getValorRendimentoComplementar() {
      return valorRendimentoComplementar;
   }

   /**
    * @param pValorRendimentoComplementar the valorRendimentoComplementar to set
    */
   public void setValorRendimentoComplementar(BigDecimal pValorRendimentoComplementar) {
      this.valorRendimentoComplementar = pValorRendimentoComplementar;
   }

   /**
    * @return the valorRendimentoAtual
    */
   public BigDecimal getValorRendimentoAtual() {
      return valorRendimentoAtual;
   }

   /**
    * @param pValorRendimentoAtual the valorRendimentoAtual to set
    */
   public void setValorRendimentoAtual(BigDecimal pValorRendimentoAtual) {
      this.valorRendimentoAtual = pValorRendimentoAtual;
   }

   /**
    * @return the valorRendimentoIRComplementar
    */
   public BigDecimal getValorRendimentoIRComplementar() {
      return valorRendimentoIRComplementar;
   }

   /**
    * @param pValorRendimentoIRComplementar the valorRendimentoIRComplementar to set
    */
   public void setValorRendimentoIRComplementar(BigDecimal pValorRendimentoIRComplementar) {
      this.valorRendimentoIRComplementar = pValorRendimentoIRComplementar;
   }

   /**
    * @return the valorRendimentoIRAtual
    */
   public BigDecimal getValorRendimentoIRAtual() {
      return valorRendimentoIRAtual;
   }

   /**
    * @param pValorRendimentoIRAtual the valorRendimentoIRAtual to set
    */
   public void setValorRendimentoIRAtual(BigDecimal pValorRendimentoIRAtual) {
      this.valorRendimentoIRAtual = pValorRendimentoIRAtual;
   }

   /**
    * @return the aliquotaAtual
    */
   public BigDecimal getAliquotaAtual() {
      return aliquotaAtual;
   }

   /**
    * @param pAliquotaAtual the aliquotaAtual to set
    */
   public void setAliquotaAtual(BigDecimal pAliquotaAtual) {
      this.aliquotaAtual = pAliquotaAtual;
   }

   /**
    * @return the aliquotaComplementar
    */
   public BigDecimal getAliquotaComplementar() {
      return aliquotaComplementar;
   }

   /**
    * @param pAliquotaComplementar the aliquotaComplementar to set
    */
   public void setAliquotaComplementar(BigDecimal pAliquotaComplementar) {
      this.aliquotaComplementar = pAliquotaComplementar;
   }
   
}
