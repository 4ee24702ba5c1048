-- Stand-in for the dynamic menu of the custody site (SQL Server schema "menu") of part 032_service:
-- the columns the menu procedures read, added to the menu items of menu.tMenuServc (026_service),
-- the items each access profile holds, and the procedures MenuDinamicoDAOImpl calls, as H2 aliases
-- backed by br.com.elnoza.stubs.db.menu.MenuDinamicoProcedures.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   menu.pSelItensFamilia01(cMEnuServc, cPrfilAcssoWebCtdia) -> the profile's items below that item
--   menu.pSelItensFamilia03(cPrfilAcssoWebCtdia) -> all the profile's items
--   menu.pSelItemMenu01(cMenuServc) -> the item
--   menu.pSelVerificaPermissaoUsuarioMenu01(cMenuServc, nUsuarWebCtdia) -> Retorno 'S' or 'N'

CREATE SCHEMA IF NOT EXISTS menu;

-- menu.tMenuServc is created by 026_service.sql (run before this script).
-- Level in the tree, name in the alternative language, administrators-only link, second column.
ALTER TABLE menu.tMenuServc ADD COLUMN IF NOT EXISTS bTreeLvl SMALLINT DEFAULT 1 NOT NULL;
ALTER TABLE menu.tMenuServc ADD COLUMN IF NOT EXISTS iMenuServcIdiom VARCHAR(120);
ALTER TABLE menu.tMenuServc ADD COLUMN IF NOT EXISTS cIndcdLinkMenuAdm BOOLEAN DEFAULT FALSE NOT NULL;
ALTER TABLE menu.tMenuServc ADD COLUMN IF NOT EXISTS nClunaMenuServc BOOLEAN DEFAULT FALSE NOT NULL;

-- The menu items of an access profile (perfil.tPrfilAcssoWebCtdia); cIndcdPrmssMenu: S may use
-- it, N shown without access.
CREATE TABLE IF NOT EXISTS menu.tPrfilMenuServc (
    cPrfilAcssoWebCtdia  INT NOT NULL,
    cMenuServc           INT NOT NULL,
    cIndcdPrmssMenu      CHAR(1) DEFAULT 'S' NOT NULL,
    PRIMARY KEY (cPrfilAcssoWebCtdia, cMenuServc)
);

CREATE ALIAS IF NOT EXISTS menu.pSelItensFamilia01 FOR 'br.com.elnoza.stubs.db.menu.MenuDinamicoProcedures.pSelItensFamilia01';
CREATE ALIAS IF NOT EXISTS menu.pSelItensFamilia03 FOR 'br.com.elnoza.stubs.db.menu.MenuDinamicoProcedures.pSelItensFamilia03';
CREATE ALIAS IF NOT EXISTS menu.pSelItemMenu01 FOR 'br.com.elnoza.stubs.db.menu.MenuDinamicoProcedures.pSelItemMenu01';
CREATE ALIAS IF NOT EXISTS menu.pSelVerificaPermissaoUsuarioMenu01 FOR 'br.com.elnoza.stubs.db.menu.MenuDinamicoProcedures.pSelVerificaPermissaoUsuarioMenu01';
