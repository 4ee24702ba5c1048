package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;

import java.io.Serializable;

/**
 * Settlement type. Identity is based only on codigoExterno, so two instances with different codigo
 * or descricao count as equal.
 */
public class TipoLiquidacao implements Serializable {

   /** serialVersionUID */
   private static final long serialVersionUID = -6425896090348927517L;

   /**
    * The only field used by equals and hashCode. Changing it while the object is stored in a
    * HashSet or used as a map key leaves it in the wrong hash bucket.
    */
   private String codigoExterno;
   
   private String codigo;

   private String descricao;

   private TipoConta tipoConta;

   /**
    * Boxed Boolean, so it may be null. Unboxing it without a null check throws
    * NullPointerException.
    */
   private Boolean contaInterna;
   
   private FormaLiquidacao formaLiquidacao;

   /**
    * @return the descricao
    */
   public String getDescricao() {
      return descricao;
   }

   /**
    * @param pDescricao the descricao to set
    */
   public void setDescricao(String pDescricao) {
      this.descricao = pDescricao;
   }

   /**
    * @return the codigoExterno
    */
   public String getCodigoExterno() {
      return codigoExterno;
   }

   /**
    * @param pCodigoExterno the codigoExterno to set
    */
   public void setCodigoExterno(String pCodigoExterno) {
      this.codigoExterno = pCodigoExterno;
   }

   /**
    * @return the tipoConta
    */
   public TipoConta getTipoConta() {
      return tipoConta;
   }

   /**
    * @param pTipoConta the tipoConta to set
    */
   public void setTipoConta(TipoConta pTipoConta) {
      this.tipoConta = pTipoConta;
   }

   /**
    * @return the contaInterna
    */
   public Boolean getContaInterna() {
      return contaInterna;
   }

   /**
    * @param pContaInterna the contaInterna to set
    */
   public void setContaInterna(Boolean pContaInterna) {
      this.contaInterna = pContaInterna;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      // A null codigoExterno hashes to 0 + 31 = 31, which matches equals treating two null codes
      // as equal.
      result = prime * result + ((codigoExterno == null) ? 0 : codigoExterno.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Uses getClass instead of instanceof, so a subclass instance is never equal to a
      // TipoLiquidacao. This keeps equals symmetric.
      if (getClass() != obj.getClass())
         return false;
      TipoLiquidacao other = (TipoLiquidacao) obj;
      // Two instances whose codigoExterno is null count as equal.
      if (codigoExterno == null) {
         if (other.codigoExterno != null)
            return false;
      } else if (!codigoExterno.equals(other.codigoExterno))
         return false;
      return true;
   }

   /**
    * @return the formaLiquidacao
    */
   public FormaLiquidacao getFormaLiquidacao() {
      return formaLiquidacao;
   }

   /**
    * @param pFormaLiquidacao the formaLiquidacao to set
    */
   public void setFormaLiquidacao(FormaLiquidacao pFormaLiquidacao) {
      this.formaLiquidacao = pFormaLiquidacao;
   }
   
   /**
    * @return the codigo
    */
   public String getCodigo() {
      return codigo;
   }

   /**
    * @param pCodigo the codigo to set
    */
   public void setCodigo(String pCodigo) {
      this.codigo = pCodigo;
   }
   
}
