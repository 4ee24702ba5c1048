package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable bean for an income amount to offset, tied to a fund holder, a controlling person
 * and a fund. Every reference starts null.
 */
public class RendimentoCompensar implements Serializable  {

   /**
    * serialVersionUID
    */
   private static final long serialVersionUID = 9014365395803811372L;

   /**
    * Tax classification stored as free text. No check is made on its value.
    */
   private String classificacaoTributaria;
   
   /**
    * A mutable Date held by reference. Changing the returned object changes this bean's deadline.
    */
   private Date dataLimite;
   
   /**
    * The amount to offset. It may be null and is not rounded here.
    */
   private BigDecimal valor;
   
   private Cotista cotista;
   
   private Pessoa controladorAcionario;
   
   private Fundo fundo;

   /**
    * @return the classificacaoTributaria
    */
   public String getClassificacaoTributaria() {
      return classificacaoTributaria;
   }

   /**
    * @param pClassificacaoTributaria the classificacaoTributaria to set
    */
   public void setClassificacaoTributaria(String pClassificacaoTributaria) {
      this.classificacaoTributaria = pClassificacaoTributaria;
   }

   /**
    * @return the dataLimite
    */
   public Date getDataLimite() {
      return dataLimite;
   }

   /**
    * @param pDataLimite the dataLimite to set
    */
   public void setDataLimite(Date pDataLimite) {
      this.dataLimite = pDataLimite;
   }

   /**
    * @return the valor
    */
   public BigDecimal getValor() {
      return valor;
   }

   /**
    * @param pValor the valor to set
    */
   public void setValor(BigDecimal pValor) {
      this.valor = pValor;
   }

   /**
    * @return the cotista
    */
   public Cotista getCotista() {
      return cotista;
   }

   /**
    * @param pCotista the cotista to set
    */
   public void setCotista(Cotista pCotista) {
      this.cotista = pCotista;
   }

   /**
    * @return the controladorAcionario
    */
   public Pessoa getControladorAcionario() {
      return controladorAcionario;
   }

   /**
    * @param pControladorAcionario the controladorAcionario to set
    */
   public void setControladorAcionario(Pessoa pControladorAcionario) {
      this.controladorAcionario = pControladorAcionario;
   }

   /**
    * @return the fundo
    */
   public Fundo getFundo() {
      return fundo;
   }

   /**
    * @param pFundo the fundo to set
    */
   public void setFundo(Fundo pFundo) {
      this.fundo = pFundo;
   }
   
}
