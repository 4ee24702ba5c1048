/*
 * Two block kinds, each pairing a one-letter code with a description; getTipoBloqueio turns a
 * stored code back into its constant.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

public enum TipoBloqueio {
   
   AUTOMATICO("A","Automatico"), MANUAL("M", "Manual");
   
   private String codigo;
   
   private String descricao;
   
   private TipoBloqueio(String pCodigo){
      codigo = pCodigo;
   }
   
   private TipoBloqueio(String pCodigo, String pDescricao){
      codigo = pCodigo;
      descricao = pDescricao;
   }
   
   public String getCodigo() {
      return codigo;
   }
   
   /**
    * Case-sensitive match via equals: "A" yields AUTOMATICO, while "a", null or any unknown code
    * returns null.
    */
   public static TipoBloqueio getTipoBloqueio(final String valor) {
      TipoBloqueio retorno = null;
      for (TipoBloqueio tipoBloqueio : TipoBloqueio.values()) {
         if(tipoBloqueio.getCodigo().equals(valor)){
            retorno = tipoBloqueio;
            break;
         }
      }
      return retorno;
   }
   
   public String getDescricao() {
      return descricao;
   }
}
