/*
 * Three operation kinds keyed by one-letter codes; getTipoFuncao turns a stored code back into its
 * constant.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

public enum TipoFuncao {
   
   INCLUSAO("I"), ALTERACAO("A"), EXCLUSAO("E");
   
   
   private String codigo;
   
   
   private TipoFuncao(String pCodigo){
      codigo = pCodigo;
   }
   
   
   public String getCodigo() {
      return codigo;
   }
   
   /**
    * Exact match only: "E" gives EXCLUSAO; null or an unmatched code returns null.
    */
   public static TipoFuncao getTipoFuncao(final String valor) {
      TipoFuncao retorno = null;
      for (TipoFuncao tipoFuncao : TipoFuncao.values()) {
         if(tipoFuncao.getCodigo().equals(valor)){
            retorno = tipoFuncao;
            break;
         }
      }
      return retorno;
   }
}
