package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;

import java.io.Serializable;
import java.util.List;

/**
 * Bean que representa o gestor de fundos.
 */
public class Gestor implements Serializable {

   /** serialVersionUID. */
   private static final long serialVersionUID = -8125033345597586912L;
   
   /** idGestorExterno. */
   private String idGestorExterno;

   /** pessoa. */
   private Pessoa pessoa;
   
   /** listaFundos. */
   private List<Fundo> listaFundos;

   /**
    * Método get para o atributo pessoa.
    * @return pessoa
    */
   public Pessoa getPessoa() {
      // The pessoa is kept by reference and may be null.
      return pessoa;
   }

   /**
    * Método set para o atributo pessoa.
    * @param pPessoa pessoa
    */
   public void setPessoa(Pessoa pPessoa) {
      pessoa = pPessoa;
   }

   /**
    * Método get para o atributo listaFundos.
    * @return listaFundos
    */
   public List<Fundo> getListaFundos() {
      // The list is returned as the same object it was set with, so callers that change it change
      // this gestor's funds. It is null until set.
      return listaFundos;
   }

   /**
    * Método set para o atributo listaFundos.
    * @param pListaFundos listaFundos
    */
   public void setListaFundos(List<Fundo> pListaFundos) {
      // The list is stored without a copy.
      listaFundos = pListaFundos;
   }

   /**
    * Método get para o atributo idGestorExterno.
    * @return idGestorExterno
    */
   public String getIdGestorExterno() {
      // The id is stored as a String and may be null.
      return idGestorExterno;
   }

   /**
    * Método set para o atributo idGestorExterno.
    * @param pIdGestorExterno idGestorExterno
    */
   public void setIdGestorExterno(String pIdGestorExterno) {
      idGestorExterno = pIdGestorExterno;
   }
}
